package com.weibo.sdk.android.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

/**
 * Stand-in for the Sina Weibo Android SDK v2 class com.weibo.sdk.android.api.StatusesAPI (share).
 * Nothing goes to the network: each post is kept in {@link #posts} and the listener is answered
 * later through the main looper (a test runs it with shadowOf(getMainLooper()).idle()).
 * Test hooks: {@link #posts} holds what was shared (read Post.status, Post.imagePath);
 * {@link #failNext} makes the next post report an error.
 */
public class StatusesAPI {

    /** One post sent through the stand-in. */
    public static class Post {
        public final String token;
        public final String status;
        public final String imagePath;

        Post(String token, String status, String imagePath) {
            this.token = token;
            this.status = status;
            this.imagePath = imagePath;
        }
    }

    /** Every post made, oldest first. */
    public static final List<Post> posts = new ArrayList<Post>();

    /** When true the next post fails with onError (and the flag is cleared). */
    public static boolean failNext = false;

    private final Oauth2AccessToken token;

    public StatusesAPI(Oauth2AccessToken token) {
        this.token = token;
    }

    public void update(String content, String lat, String lon, RequestListener listener) {
        send(content, null, listener);
    }

    public void upload(String content, String file, String lat, String lon, RequestListener listener) {
        send(content, file, listener);
    }

    /**
     * Both update and upload drop lat and lon here, while the real API sends them with the post as
     * its location.
     */
    private void send(final String content, final String file, final RequestListener listener) {
        final boolean fail = failNext;
        failNext = false;
        if (!fail) {
            synchronized (posts) {
                posts.add(new Post(token == null ? null : token.getToken(), content, file));
            }
        }
        // The listener runs on the main thread here, whereas the real API calls it from its worker
        // thread; onIOException is never called.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fail) {
                    listener.onError(new WeiboException("stand-in failure"));
                } else {
                    listener.onComplete("{\"id\":" + posts.size() + ",\"text\":\"ok\"}");
                }
            }
        });
    }
}
