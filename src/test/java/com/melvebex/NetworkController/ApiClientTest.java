package com.melvebex.NetworkController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvebex.Modules.GetTokenModule;
import com.melvebex.ServiceCallBack;
import com.melvebex.Utils.ConstantMethods;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.SecureRandom;
import java.util.Base64;

import retrofit2.Call;
import retrofit2.Response;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private Context context;
    private Response<GetTokenModule> response;
    private String error;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void getTokenReturnsTheDeviceTokenTheServerIssued() throws Exception {
        send(StubServer.PARTNER_KEY, StubServer.encryptionKey(StubServer.PARTNER_KEY));

        GetTokenModule.Result result = response.body().getResult();
        assertEquals("00", result.getApi_status());
        String issued = JsonParser.parseString(StubServer.lastResult("get-token")).getAsJsonObject().get("deviceToken").getAsString();
        assertEquals(issued, result.getDeviceToken());
        assertTrue(issued.matches("[a-zA-Z0-9]+"));
        assertEquals("9876543210", JsonParser.parseString(StubServer.lastRequest("get-token")).getAsJsonObject().get("mobileNumber").getAsString());
    }

    @Test
    public void unknownPartnerKeyGetsTheServersErrorStatus() throws Exception {
        send("UNKNOWN001", StubServer.encryptionKey(StubServer.PARTNER_KEY));

        GetTokenModule.Result result = response.body().getResult();
        assertEquals("E01", result.getApi_status());
        assertEquals("Invalid partner key", result.getApi_status_message());
    }

    // Sends get-token with the envelope built the way the consent screen builds it
    private void send(String partnerKey, String encryptionKey) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("partnerReferenceNumber", "a1b2c3d4e5");
        body.addProperty("deviceId", "device01");
        body.addProperty("simId", "device011");
        body.addProperty("applicationPackageName", context.getPackageName());
        body.addProperty("deviceOS", "Android 15");
        body.addProperty("mobileNumber", "9876543210");
        body.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        JsonObject envelope = new JsonObject();
        envelope.addProperty("iv", Base64.getEncoder().encodeToString(iv));
        envelope.addProperty("key", partnerKey);
        envelope.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
        envelope.addProperty("body", ConstantMethods.aesNewEncrypt(body.toString(), encryptionKey, iv));

        Call<GetTokenModule> call = ApiClient.getClient(context).create(ApiServices.class).gettoken(envelope, "2.02");
        ApiClient.hitServer(context, call, new ServiceCallBack<GetTokenModule>() {
            @Override
            public void onResponse(Call<GetTokenModule> call, Response<GetTokenModule> r) {
                response = r;
            }

            @Override
            public void onFailure(Call<GetTokenModule> call, Throwable t) {
                error = "failure: " + t;
            }

            @Override
            public void ontokenexpired(Response<GetTokenModule> r, String message) {
                error = "token expired: " + message;
            }

            @Override
            public void onError(String code, String message) {
                error = code + ": " + message;
            }
        });
        for (int i = 0; i < 1000 && response == null && error == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNull(error);
        assertNotNull(response);
    }
}
