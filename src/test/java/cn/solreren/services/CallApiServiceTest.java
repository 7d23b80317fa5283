/*
 * Sends every kind of request CallApiService makes to the stub server after a real login. Each
 * asynchronous answer is collected through a CompletableFuture, and the test checks both the
 * answers and the raw requests the server recorded. A second test points the API at a closed port
 * and expects the callback's failure overload to deliver a ReturnData carrying the FAIL code.
 */
package cn.solreren.services;

import org.junit.Test;

import java.net.ServerSocket;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import cn.solreren.hidecall.AppTestSupport;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CallApiServiceTest extends AppTestSupport {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own service.
     */
    private final CallApiService service = new CallApiService();

    // the answer handed to the callback: the body text, or a ReturnData for a failure
    private static Object answer(Consumer<HttpThirdApiResponseCallback> request) throws Exception {
        // Whichever apiResponse overload runs first completes the future; complete ignores any
        // later call.
        CompletableFuture<Object> answer = new CompletableFuture<>();
        request.accept(new HttpThirdApiResponseCallback() {
            public void apiResponse(String tag, String result) {
                answer.complete(result);
            }

            public void apiResponse(String tag, ReturnData result) {
                answer.complete(result);
            }
        });
        // Blocks the test thread for up to 5 s. If no callback arrives, a TimeoutException fails
        // the test.
        return answer.get(5, TimeUnit.SECONDS);
    }

    @Test
    public void eachKindOfRequestReachesTheServerAndItsAnswerComesBack() throws Exception {
        logIn(); // login2, and the key it brings is what the calls below are sent with
        String me = "13800138000";
        // One second back, so the start time sent with mycallCdr still covers the call placed just
        // below.
        long before = System.currentTimeMillis() - 1000;
        assertTrue(answer(c -> service.webCall2020(me, "13912345678", c)).toString().contains("\"status\":0"));
        // The balance answer is plain text, not JSON: an amount and a date joined by a comma.
        assertEquals("12.40,2027-12-31", answer(c -> service.getBalance(me, "0", c)));
        assertTrue(answer(c -> service.getCallList(me, c)).toString().contains("\"called\":\"13912345678\""));
        assertTrue(answer(c -> service.mycallCdr("13912345678", before, c)).toString().contains("13912345678"));
        // An answer of "0" counts as success here, and findPwd below answers the same way.
        assertEquals("0", answer(c -> service.changePwd(me, "123456", "654321", c)));
        assertTrue(answer(c -> service.getRechargeList(c)).toString().contains("月卡"));
        // quantity is passed as null and shows up literally as "quantity=null" in the recorded
        // URL.
        assertTrue(answer(c -> service.genOrder(me, "6", null, "1", c)).toString().contains("order_no"));
        assertTrue(answer(c -> service.get(ApiConfig.getContentUrl("2"), c)).toString().contains("使用帮助"));

        // the captcha image, then the password recovery that it unlocks
        CompletableFuture<byte[]> image = new CompletableFuture<>();
        service.getSmsImCodeImage(new Callback() {
            public void onFailure(Call call, java.io.IOException e) {
                image.completeExceptionally(e);
            }

            public void onResponse(Call call, Response response) throws java.io.IOException {
                image.complete(response.body().bytes());
            }
        });
        // Reads bytes 1 to 3 of the body. A PNG file starts with one signature byte and then the
        // letters PNG, so this proves an image came back.
        assertEquals("PNG", new String(image.get(5, TimeUnit.SECONDS), 1, 3, "ISO-8859-1"));
        // lastCaptcha is the code the server put on that image, which findPwd has to send back.
        assertEquals("0", answer(c -> service.findPwd(me, server.lastCaptcha(), c)));
        // The arguments contain +, / and =, which the check on the recorded request expects to be
        // percent-encoded.
        answer(c -> service.getCode2022_2(me, "a+b/c=", "s/1", "x=y+", 2, c));

        // Requests are joined with newlines, so one contains check can span a POST line and the
        // form body that follows it.
        String sent = String.join("\n", server.requests());
        // The login done by logIn sends the password in the query string.
        assertTrue(sent.contains("GET /webapi/userlogin2020.jsp?userid=13800138000&passwd=123456&os="));
        assertTrue(sent.contains("GET /webapi/webcall2020.jsp?userid=13800138000&called=13912345678&key="));
        assertTrue(sent.contains("GET /webapi/usermanager.jsp?operatype=2&userid=13800138000&passwd=654321&oldpasswd=123456&key="));
        assertTrue(sent.contains("GET /agentpoint/webapi/createrechargeorder.do?a=common2024&userid=13800138000&type=6&quantity=null&planid=1&key="));
        assertTrue(sent.contains("POST /webapi/httpmycallcdr2021.jsp\ncaller=13800138000&called=13912345678&starttime="));
        assertTrue(sent.contains("GET /commonaction.do?m=getsmsimcode&r="));
        // a+b/c= becomes a%2Bb%2Fc%3D, each reserved character replaced by its percent code.
        assertTrue(sent.contains("&nc_token=a%2Bb%2Fc%3D&csessionid=s%2F1&sig=x%3Dy%2B&type=2&"));
    }

    @Test
    public void aRefusedConnectionComesBackAsAFailure() throws Exception {
        int closedPort;
        // Binding port 0 lets the system choose a free port. Closing the socket leaves nothing
        // listening there, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Overrides the URL set in @Before. The server keeps running and is still stopped
        // afterwards.
        System.setProperty("api.server.url", "http://127.0.0.1:" + closedPort);
        Object answer = answer(c -> service.getUpdate(c));
        // Only the failure overload hands over a ReturnData, so the cast fails if body text came
        // back instead.
        assertEquals(ErrorInfo.FAIL.intValue(), ((ReturnData) answer).getCode());
    }
}
