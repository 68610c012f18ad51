/*
 * Each API method follows one path: request(action, func) starts a field map, the method adds its
 * own fields, post sends them and returns the body text, and a parser from the model package turns
 * that text into the result. Some calls pass a prebuilt parameter map instead of using request,
 * and post still adds the credentials to it. Callers get either the parsed value or a
 * CrashHandler, which here is both the default uncaught-exception handler and the checked
 * exception the methods throw.
 */
package com.sohu.yundian.activity.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.sohu.yundian.R;
import com.sohu.yundian.config.AppConfig;
import com.sohu.yundian.model.BlogPost;
import com.sohu.yundian.model.KeyValue;
import com.sohu.yundian.model.ResponseParser;
import com.sohu.yundian.model.ResultBundle;
import com.sohu.yundian.model.StatItem;
import com.sohu.yundian.model.StatusInfo;
import com.sohu.yundian.model.UpdateInfo;
import com.sohu.yundian.parser.UserParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpException;

/**
 * 应用程序上下文: the app's Application. It installs the crash handler, records the installed
 * version, holds the image loaders and makes the server requests. Every request is a POST of
 * form fields (udid, action, func, ...) to the base URL of the string resource server_url plus
 * "api"; a request with a photo goes as multipart/form-data. The user's passport and token from
 * the "userinfo" preferences go with each request. The requests block, so callers run them on
 * worker threads; a network or HTTP failure comes out as a CrashHandler.
 */
public class SHAppContext extends Application
{
	public ImageLoader imageLoader;
	public ImageLoader contentImageLoader;
	public ImageLoader thumbnailLoader;
	public ImageLoader avatarLoader;

	private String serverUrl;

	@Override
	public void onCreate()
	{
		super.onCreate();
		// push() needs the stack that getInstance creates.
		ActivityStackManager.getInstance();
		// Installed as the default handler for uncaught exceptions on every thread of the process.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
		PackageInfo info = getPackageInfo();
		// Both fields get the same name. checkUpdate sends versionName, and the about screen shows
		// clientVersion.
		AppConfig.versionName = info.versionName;
		AppConfig.clientVersion = info.versionName;
		// post appends "api" to this value with nothing in between, so the resource has to end
		// where "api" should follow.
		serverUrl = getString(R.string.server_url);
		imageLoader = new ImageLoader();
		contentImageLoader = new ImageLoader();
		thumbnailLoader = new ImageLoader();
		avatarLoader = new ImageLoader();
	}

	public PackageInfo getPackageInfo()
	{
		try
		{
			// Flag 0 asks for no extra package details; only versionName is read.
			return getPackageManager().getPackageInfo(getPackageName(), 0);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	/** 用token重新登录: 0 = valid, 1 = expired, -1 = unreadable answer. */
	public int login(String clientId, String token) throws CrashHandler
	{
		Map<String, String> params = request("user", "token_login");
		params.put("client_id", clientId);
		params.put("token", token);
		return ResponseParser.parseErrorCode(post(params, null, null));
	}

	/** 帐号密码登录: the server answers XML with uid, token, status (0 = OK), userid and uuid. */
	public StatItem loginWithPassword(String account, String password) throws CrashHandler
	{
		Map<String, String> params = request("user", "login");
		params.put("account", account);
		params.put("password", password);
		String xml = post(params, null, null);
		// An empty body gives null rather than a parse error. A parser exception is wrapped, so
		// callers handle only one exception type.
		if (xml.length() == 0)
		{
			return null;
		}
		try
		{
			return UserParser.parseUser(xml);
		}
		catch (Exception e)
		{
			throw CrashHandler.wrap(e);
		}
	}

	public StatusInfo register(String account, String password, String nickname) throws CrashHandler
	{
		Map<String, String> params = request("user", "register");
		params.put("account", account);
		params.put("password", password);
		params.put("nickname", nickname);
		return ResponseParser.parseRegisterResult(post(params, null, null));
	}

	/** 发帖 */
	public boolean addThread(String title, String body) throws CrashHandler
	{
		Map<String, String> params = request("forum", "addthread");
		// Posting and listing threads both send this fixed forum id.
		params.put("forumid", "momtobe");
		params.put("title", title);
		params.put("content", body);
		return ResponseParser.isSuccess(post(params, null, null));
	}

	/** 帖子详情: the HTML of one page (10 posts) of a thread. */
	public String loadDetail(int page, String threadId) throws CrashHandler
	{
		// ForumPostsParams is passed as the field map itself, so it skips request.
		return ResponseParser.parseHtml(post(new ForumPostsParams(page, threadId), null, null));
	}

	/** 帖子列表 */
	public ResultBundle loadThreads(int page) throws CrashHandler
	{
		Map<String, String> params = request("forum", "threadslist");
		// The page number is sent as text, and the page size is fixed at 10.
		params.put("page", page + "");
		params.put("pagesize", "10");
		params.put("forumid", "momtobe");
		return ResultBundle.parsePostJson(post(params, null, null));
	}

	/** 回帖 */
	public boolean postReply(String threadId, String text) throws CrashHandler
	{
		Map<String, String> params = request("forum", "reply");
		params.put("threadid", threadId);
		params.put("content", text);
		return ResponseParser.isSuccessfulResponse(post(params, null, null));
	}

	/** 日记详情 */
	public BlogPost fetchBlog(int blogId) throws CrashHandler
	{
		return BlogPost.fromJson(post(new BlogShowParams(blogId), null, null));
	}

	/** 发表日记, with the photo at imagePath when there is one. sync 1 = public. */
	public boolean publishBlog(String title, String content, String imagePath, String datetime,
		String address, int sync) throws CrashHandler
	{
		Map<String, String> params = request("blog", "add");
		params.put("title", title);
		params.put("content", content);
		params.put("datetime", datetime);
		params.put("address", address);
		params.put("sync", sync + "");
		// With a null or empty imagePath, post sends a url-encoded form and the "pic" field name
		// goes unused.
		return ResponseParser.checkSuccess(post(params, "pic", imagePath));
	}

	/** 日记列表, 10 a page: all public diaries, or the user's own when isSelf. */
	public ResultBundle fetchBlogs(int page, boolean isSelf) throws CrashHandler
	{
		Map<String, String> params = request("blog", "getlist");
		params.put("page", page + "");
		params.put("pagesize", "10");
		// The flag is sent as "1" or "0".
		params.put("self", isSelf ? "1" : "0");
		return ResultBundle.parseBlogJson(post(params, null, null));
	}

	/** 日记评论 */
	public ResultBundle fetchComments(int blogId) throws CrashHandler
	{
		return ResultBundle.parseCommentJson(post(new BlogCommentsParams(blogId), null, null));
	}

	/** 评论日记 */
	public boolean sendComment(int blogId, String text) throws CrashHandler
	{
		Map<String, String> params = request("blog", "comment");
		params.put("blog_id", blogId + "");
		params.put("content", text);
		return ResponseParser.isSuccessCode(post(params, null, null));
	}

	/** The profile loader is this context itself (see loadItems). */
	public SHAppContext getUserDetailLoader()
	{
		// Returns this same instance, so loadItems is called on the application object.
		return this;
	}

	/** 个人资料: the profile rows (head image, nickname, sex, address, birthday). */
	public List loadItems() throws CrashHandler
	{
		// The profile rows are taken from the parsed bundle; this context is passed in together
		// with the body.
		return ResultBundle.parseUserJson(this, post(request("user", "detail"), null, null))
			.getProfileItems();
	}

	/** 首页日记: diaries of others for the week, then the user's latest one. */
	public ResultBundle loadHomeBlogs(int week) throws CrashHandler
	{
		return ResultBundle.parseDetailJson(post(new BlogHomeParams(week), null, null));
	}

	/** 设置页: recommended apps, diary count and avatar; null when the server cannot be reached. */
	public ResultBundle loadResultBundle() throws CrashHandler
	{
		// Only failures inside post are caught and turned into null. parseHomeJson runs outside
		// the try.
		String result;
		try
		{
			result = post(new RecommendParams(), null, null);
		}
		catch (CrashHandler e)
		{
			e.printStackTrace();
			return null;
		}
		return ResultBundle.parseHomeJson(this, result);
	}

	/** 菜谱详情 HTML */
	public String getMenuDetailHtml(int updateId) throws CrashHandler
	{
		return ResponseParser.parseErrorMsg(post(new CookBookDetailParams(updateId), null, null));
	}

	/** 版本检查 */
	public UpdateInfo checkUpdate() throws CrashHandler
	{
		Map<String, String> params = request("update", "check");
		// Sends the installed version name set in onCreate.
		params.put("version", AppConfig.versionName);
		try
		{
			return UpdateInfo.parse(post(params, null, null));
		}
		catch (org.json.JSONException e)
		{
			// org.json's checked JSONException is wrapped like the network failures.
			throw CrashHandler.wrap(e);
		}
	}

	/** 胎教漫画列表 */
	public ResultBundle loadCartoons(int page) throws CrashHandler
	{
		Map<String, String> params = request("cartoon", "list");
		params.put("page", page + "");
		return ResultBundle.parseImageJson(post(params, null, null));
	}

	/** 顶部图片: number 1-3 is a built-in image, 0 a custom one whose file is sent. */
	public boolean sendAvatar(int number, String file) throws CrashHandler
	{
		Map<String, String> params = request("user", "avatar");
		params.put("avatar_number", number + "");
		// The file goes only with number 0. For 1-3 the path is dropped, so post sends a plain
		// url-encoded form.
		return ResponseParser.isResultOk(post(params, "top_img", number == 0 ? file : null));
	}

	/** 意见反馈: key is the title, value the content. */
	public boolean submitAdvice(KeyValue advice) throws CrashHandler
	{
		Map<String, String> params = request("feedback", "add");
		params.put("title", advice.getKey());
		params.put("content", advice.getValue());
		return ResponseParser.isOkResponse(post(params, null, null));
	}

	/** 保存个人资料, with the new avatar at avatarPath when it changed. Sex goes as "1" for 男. */
	public StatusInfo updateUserInfo(String sex, String nickname, String birthday, String address,
		String avatarPath) throws CrashHandler
	{
		Map<String, String> params = request("user", "update");
		// Any other value, null included, is sent as "2".
		params.put("sex", "男".equals(sex) ? "1" : "2");
		params.put("nickname", nickname);
		params.put("birthday", birthday);
		params.put("delivery_address", address);
		// Without an avatarPath the form is url-encoded and head_img is not sent.
		return ResponseParser.parseLoginResult(post(params, "head_img", avatarPath));
	}

	private static Map<String, String> request(String action, String func)
	{
		Map<String, String> params = new HashMap<String, String>();
		// A fresh map on each call, so fields added by one request never leak into another.
		params.put("udid", AppConfig.udid);
		params.put("action", action);
		params.put("func", func);
		return params;
	}

	/**
	 * POSTs the fields (and the file under fileField when filePath names one) and returns the body.
	 */
	private String post(Map<String, String> params, String fileField, String filePath)
		throws CrashHandler
	{
		SharedPreferences user = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		String passport = user.getString("passport", null);
		// Credentials are added only when a passport is stored and the map does not already carry
		// one. The caller's map is changed in place, and a missing token is sent as an empty
		// string.
		if (passport != null && !params.containsKey("passport"))
		{
			params.put("passport", passport);
			params.put("token", user.getString("token", ""));
		}
		try
		{
			HttpURLConnection conn = (HttpURLConnection) new URL(serverUrl + "api").openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			// The encoding depends only on filePath; fileField is read only in the multipart
			// branch.
			if (filePath == null || filePath.length() == 0)
			{
				StringBuilder form = new StringBuilder();
				for (Map.Entry<String, String> e : params.entrySet())
				{
					// Fields with null values are left out of both encodings.
					if (e.getValue() == null)
						continue;
					if (form.length() > 0)
						form.append('&');
					// Keys and values are URL-encoded as UTF-8, so a space becomes "+".
					form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(e.getValue(), "UTF-8"));
				}
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				out.write(form.toString().getBytes("UTF-8"));
				out.close();
			}
			else
			{
				// The boundary is built from the current time in milliseconds.
				String boundary = "----form" + System.currentTimeMillis();
				conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
				OutputStream out = conn.getOutputStream();
				for (Map.Entry<String, String> e : params.entrySet())
				{
					if (e.getValue() == null)
						continue;
					// Each field becomes its own part with its name and raw value and no content
					// type of its own.
					out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\""
						+ e.getKey() + "\"\r\n\r\n" + e.getValue() + "\r\n").getBytes("UTF-8"));
				}
				File file = new File(filePath);
				// The file part is always labelled image/jpeg and carries the file's own name.
				out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fileField
					+ "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: image/jpeg\r\n\r\n")
					.getBytes("UTF-8"));
				InputStream in = new FileInputStream(file);
				byte[] buf = new byte[8192];
				// read returns -1 at the end of the file, so the loop stops on any count that is
				// not positive.
				for (int n; (n = in.read(buf)) > 0;)
					out.write(buf, 0, n);
				in.close();
				// The closing boundary ends with "--" to mark the last part.
				out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
				out.close();
			}
			int code = conn.getResponseCode();
			// Any status other than 200, including other 2xx codes, becomes an HttpException,
			// which the catch below wraps like a network error.
			if (code != HttpURLConnection.HTTP_OK)
			{
				conn.disconnect();
				throw new HttpException("HTTP " + code);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;)
				body.write(buf, 0, n);
			in.close();
			conn.disconnect();
			// The body is read completely and decoded as UTF-8, whatever charset the response
			// declares.
			return body.toString("UTF-8");
		}
		catch (Exception e)
		{
			// Every exception, including the HttpException above, file-read errors and encoding
			// errors, leaves as a CrashHandler built by wrap.
			throw CrashHandler.wrap(e);
		}
	}
}
