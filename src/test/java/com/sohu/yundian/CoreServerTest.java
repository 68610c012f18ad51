/*
 * Drives SHAppContext's server calls in order on a fresh install: it registers, logs in with a
 * password, then posts a thread, lists it, replies and loads the detail, and reads AppServer back
 * to confirm what arrived. The passport and token from the login must be written to the "userinfo"
 * preferences before any posting call, because the later requests take them from there.
 */
package com.sohu.yundian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.sohu.yundian.activity.app.SHAppContext;
import com.sohu.yundian.model.StatItem;
import com.sohu.yundian.model.Topic;
import com.sohu.yundian.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** SHAppContext against the running server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CoreServerTest {

	@Test
	public void registerLoginPostListReply() throws Exception {
		Host.freshInstall();
		SHAppContext app = (SHAppContext) RuntimeEnvironment.getApplication();
		assertTrue(app.register("mama1", "secret", "小妈").isEnabled());
		StatItem login = app.loginWithPassword("mama1", "secret");
		assertEquals(0, login.getStatus());
		// kept as LoginActivity keeps it; every request then carries passport and token
		app.getSharedPreferences("userinfo", 0).edit().putString("passport", login.getPassport())
				.putString("token", login.getToken()).commit();

		assertTrue(app.addThread("第一帖", "大家好"));
		// Page 1 is requested. The only thread is expected at index 0, and it is cast to Topic
		// because getPosts returns an untyped list.
		List<?> posts = app.loadThreads(1).getPosts();
		Topic topic = (Topic) posts.get(0);
		assertEquals("第一帖", topic.getTitle());
		assertEquals("小妈", topic.getAuthor());
		// The value that postReply and loadDetail take as the thread key is topic.getCategory().
		assertTrue(app.postReply(topic.getCategory(), "欢迎"));
		assertEquals(List.of("欢迎"), AppServer.replies("第一帖"));
		assertTrue(app.loadDetail(1, topic.getCategory()).contains("欢迎"));
	}

	@Test
	public void wrongPasswordIsRefused() throws Exception {
		Host.freshInstall();
		SHAppContext app = (SHAppContext) RuntimeEnvironment.getApplication();
		app.register("mama2", "secret", "二妈");
		// Success is status 0, as the first test checks, so any other status counts as a refusal.
		assertNotEquals(0, app.loginWithPassword("mama2", "wrong").getStatus());
		// a second registration of the same account is refused with the server's message
		assertEquals("该帐号已被注册", app.register("mama2", "x", "y").getMessage());
	}
}
