/*
 * display records which URL each view wants, then either shows a cached bitmap at once or queues a
 * download on a pool of three daemon threads. A finished download is put in the cache and posted
 * to the main looper, where it is applied only if the view still wants that URL. The cache is
 * keyed by URL and only ever added to, so it keeps every bitmap this instance has loaded.
 */
package com.sohu.yundian.activity.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 图片加载: fetches an image URL off the UI thread, keeps the bitmap in a memory cache and shows it in
 * the ImageView on the UI thread. A view that was given another URL meanwhile keeps the newer one.
 * Callers put their own placeholder up when the URL is empty.
 */
public final class ImageLoader
{
	private final Map<String, Bitmap> cache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	/**
	 * Weak keys let a view that is no longer referenced elsewhere drop out of the map. Both maps
	 * are synchronized because pool threads and the UI thread use them.
	 */
	private final Map<ImageView, String> wanted = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	private final ExecutorService pool = Executors.newFixedThreadPool(3, new ThreadFactory()
	{
		@Override
		public Thread newThread(Runnable r)
		{
			Thread t = new Thread(r, "image-loader");
			// Daemon threads do not keep the process alive.
			t.setDaemon(true);
			return t;
		}
	});
	private final Handler handler = new Handler(Looper.getMainLooper());

	public void display(final ImageView view, final String url)
	{
		// An empty URL returns before anything is recorded, leaving both the view and the map as
		// they were.
		if (url == null || url.length() == 0)
		{
			return;
		}
		// Recorded before the cache check, so a cache hit also replaces any URL a running download
		// was started for on this view.
		wanted.put(view, url);
		Bitmap bitmap = cache.get(url);
		if (bitmap != null)
		{
			view.setImageBitmap(bitmap);
			return;
		}
		// Two calls for the same uncached URL each start a download; the second put simply
		// replaces the cache entry.
		pool.execute(new Runnable()
		{
			@Override
			public void run()
			{
				final Bitmap loaded = fetch(url);
				if (loaded == null)
				{
					return;
				}
				cache.put(url, loaded);
				handler.post(new Runnable()
				{
					@Override
					public void run()
					{
						// Example: a recycled row asks first for A, then for B. When A finishes,
						// wanted holds B, so A is cached but not shown.
						if (url.equals(wanted.get(view)))
						{
							view.setImageBitmap(loaded);
						}
					}
				});
			}
		});
	}

	private static Bitmap fetch(String url)
	{
		try
		{
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			// Any status other than 200 gives null, so nothing is cached and the view keeps
			// whatever it had.
			if (conn.getResponseCode() != 200)
			{
				conn.disconnect();
				return null;
			}
			InputStream in = conn.getInputStream();
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			conn.disconnect();
			return bitmap;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
}
