/*
 * Tests how a BaseRemoteBusiness subclass sends a request through the Gateway handler registry and
 * reports the reply to its listener. setUp registers two handlers. One echoes each request
 * parameter back as a JSON property, and the other always throws a GatewayException. Each test
 * calls EchoBusiness.echo, drains the main looper with ShadowLooper, and then inspects, in arrival
 * order, the calls the Recorder collected. tearDown signs back in because one test signs out.
 */
package com.taobao.ecoupon.network.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.taobao.ecoupon.network.DianApiInData;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.selvodor.business.BaseRemoteBusiness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import gateway.Gateway;
import gateway.GatewayException;
import login.SignIn;
import mtopsdk.mtop.domain.MtopResponse;

@RunWith(RobolectricTestRunner.class)
public class RemoteBusinessTest {

    /**
     * The fields are private and are set directly by echo. The first test expects memberUserId and
     * curPage to come back in the reply, so they must be sent along with the added data params.
     * unset is never assigned.
     */
    public static class EchoInData extends DianApiInData {
        private String memberUserId;
        private int curPage;
        private String unset;
    }

    /**
     * These are the public fields the echoed JSON is parsed into. extra has no field in EchoInData
     * and can arrive only through addDataParam.
     */
    public static class EchoOutData {
        public String memberUserId;
        public int curPage;
        public String extra;
        public String unset;
    }

    /**
     * Each callback is stored as an array of its kind ("ok" or "error"), the context, the request
     * type and the payload. Tests can then check both which callback ran and what it received.
     */
    static class Recorder implements IRemoteBusinessRequestListener {
        final List<Object[]> calls = new ArrayList<Object[]>();

        @Override
        public void onSuccess(RemoteBusiness business, Object ctx, int type, Object out) {
            calls.add(new Object[]{"ok", ctx, type, out});
        }

        @Override
        public void onError(RemoteBusiness business, Object ctx, int type, MtopResponse response) {
            calls.add(new Object[]{"error", ctx, type, response});
        }
    }

    static class EchoBusiness extends BaseRemoteBusiness {
        /**
         * Sends memberUserId 2001, curPage 3 and the data param extra=x as request type 57. The
         * caller's ctx is passed on so that tests can check it comes back as the same object.
         */
        RemoteBusiness echo(String api, boolean session, Object ctx) {
            EchoInData in = new EchoInData();
            in.setAPI_NAME(api);
            in.setNEED_SESSION(session);
            in.memberUserId = "2001";
            in.curPage = 3;
            in.addDataParam("extra", "x");
            return startRequest(in, EchoOutData.class, 57, ctx);
        }
    }

    private final Recorder recorder = new Recorder();
    private final EchoBusiness business = new EchoBusiness();

    @Before
    public void setUp() {
        // Copies every request parameter into a flat JSON object, so the reply holds exactly what
        // the request sent.
        Gateway.register("test.echo", req -> {
            JsonObject o = new JsonObject();
            for (String k : req.params().keySet()) {
                o.addProperty(k, req.param(k));
            }
            return o;
        });
        // The code and message thrown here are what the refusal test expects to read from
        // getRetCode and getRetMsg.
        Gateway.register("test.refuse", req -> {
            throw new GatewayException("NO_MEMBER", "成员不存在");
        });
        business.setRemoteBusinessRequestListener(recorder);
    }

    @After
    public void tearDown() {
        // Restores the session after refusalAndExpiredSessionReachOnErrorWithAResponse signs out,
        // so the signed-out state does not reach later tests.
        SignIn.signIn();
    }

    @Test
    public void replyIsParsedIntoTheOutClassWithTheRequestContextAfterStartRequestReturns() {
        Object ctx = new Object();
        business.echo("test.echo", true, ctx);
        // No callback has run yet. The reply is delivered only once the main looper runs, not
        // inside startRequest.
        assertTrue(recorder.calls.isEmpty());
        ShadowLooper.idleMainLooper();

        assertEquals(1, recorder.calls.size());
        Object[] call = recorder.calls.get(0);
        assertEquals("ok", call[0]);
        assertSame(ctx, call[1]);
        assertEquals(57, call[2]);
        EchoOutData out = (EchoOutData) call[3];
        assertEquals("2001", out.memberUserId);
        assertEquals(3, out.curPage);
        assertEquals("x", out.extra);
        // unset was never assigned in the request, so it stays null in the parsed reply.
        assertNull(out.unset);
    }

    @Test
    public void refusalAndExpiredSessionReachOnErrorWithAResponse() {
        business.echo("test.refuse", false, null);
        // The refused request needs no session and is started while still signed in. Only the
        // second request, which needs a session, meets the signed-out state. The recorder
        // therefore holds the refusal at index 0 and the expiry at index 1.
        SignIn.signOut();
        business.echo("test.echo", true, null);
        ShadowLooper.idleMainLooper();

        MtopResponse refused = (MtopResponse) recorder.calls.get(0)[3];
        assertEquals("error", recorder.calls.get(0)[0]);
        assertEquals("NO_MEMBER", refused.getRetCode());
        assertEquals("成员不存在", refused.getRetMsg());
        MtopResponse expired = (MtopResponse) recorder.calls.get(1)[3];
        assertNotNull(expired);
        assertTrue(expired.isSessionInvalid());
    }

    @Test
    public void destroyedOwnerGetsNoReply() {
        business.echo("test.echo", false, null);
        // destroy runs before the looper delivers the pending reply, so that reply must be
        // dropped.
        business.destroy();
        ShadowLooper.idleMainLooper();
        assertTrue(recorder.calls.isEmpty());
    }
}
