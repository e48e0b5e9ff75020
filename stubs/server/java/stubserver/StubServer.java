package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;

/**
 * Stand-in for the bank's API server, used by the tests. It listens on http://127.0.0.1:8765/
 * (the library's base URL in tests), serves the 23 POST endpoints of ApiServices and the pages the
 * library opens (LRS declarations, the consent link), and answers from what it decrypts of each
 * request: tokens, salts, reference numbers and AES keys are minted per request, RSA keys are its
 * own, consent texts and CKYC records come from stubserver/data.json. Every answer is HTTP 200
 * with {"result":{"api_status":"00",...}}, or a non-"00" api_status with api_status_message.
 * Static methods give the tests what the bank would have given the partner app (partner key and
 * encryptionkey, minted metadata) and open what a job returns.
 *
 * Robolectric loads test classes again in its own class loader, so several copies of this class
 * may live in one JVM. All state therefore sits in one map of JDK types owned by the copy that the
 * system class loader holds; every other copy takes that map, and start() always runs in that
 * copy. A second start anywhere in the JVM finds the running server.
 */
public final class StubServer {

    public static final String BASE_URL = "http://127.0.0.1:8765/";
    public static final String PARTNER_KEY = "STUBPTNR01";

    private static final String PKCS1 = "RSA/ECB/PKCS1Padding";
    private static final String OAEP = "RSA/ECB/OAEPWithSHA-1AndMGF1Padding";
    private static final String[] RSA_KEYS = {"certificate", "msKey", "ccKey", "uidiaKey", "ccEmiMpinPubCert"};
    private static final String[] PEM_KEYS = {"uidiaKey", "ccEmiMpinPubCert"};
    private static final String[] PLAIN = {"get-customer-consent", "getPublicKey"};
    private static final Map<String, String[]> REQUIRED = Map.ofEntries(
            Map.entry("get-token", new String[]{"partnerReferenceNumber", "deviceId", "mobileNumber"}),
            Map.entry("get-aadhaar-customer-consent", new String[]{"purpose"}),
            Map.entry("get-aadhaar-customer-consent-text", new String[]{"purpose"}),
            Map.entry("get-customer-consent", new String[]{}),
            Map.entry("get-customer-consent-text", new String[]{"productType", "consentType"}),
            Map.entry("get-hash-key", new String[]{"customerId", "purpose", "partnerReferenceNumber"}),
            Map.entry("get-aadhaar-pid-mpin-consent", new String[]{"customerId", "partnerReferenceNumber", "purpose"}),
            Map.entry("get-aadhaar-uidai-key", new String[]{"partnerReferenceNumber", "purpose"}),
            Map.entry("get-etb-consent-with-symmetric-key", new String[]{"customerId", "partnerReferenceNumber", "mobileNumber", "purpose", "decryptRefNumber"}),
            Map.entry("get-etb-consent-with-symmetric-key-text", new String[]{"customerId", "partnerReferenceNumber", "mobileNumber", "purpose", "decryptRefNumber", "consentType"}),
            Map.entry("get-decipher-info-with-symmetric-key", new String[]{"partnerReferenceNumber", "purpose", "decryptRefNumber"}),
            Map.entry("get-decipher-info-lite-with-symmetric-key", new String[]{"partnerReferenceNumber", "purpose", "deviceToken"}),
            Map.entry("view-card-encrypted-key", new String[]{"partnerReferenceNumber", "purpose", "decryptRefNumber", "isCvv"}),
            Map.entry("getPublicKey", new String[]{}),
            Map.entry("fetch-account-number", new String[]{"accountKey"}),
            Map.entry("fetch-web-view-link", new String[]{"partnerReferenceNumber", "mobileNumber", "decRefNum", "purpose"}),
            Map.entry("fetch-cc-loan-kfs", new String[]{"partnerReferenceNumber", "accountKey", "mobileNumber", "deviceToken", "transactionDetails"}),
            Map.entry("bs-ckyc-onboarding", new String[]{"partnerReferenceNumber", "mobileNumber", "instrumentIssuanceNumber"}),
            Map.entry("ckyc-search-details", new String[]{"partnerReferenceNumber", "mobileNumber", "poaType", "poaValue"}),
            Map.entry("ckyc-generate-otp", new String[]{"partnerReferenceNumber", "mobileNumber", "instrumentIssuanceNumber"}),
            Map.entry("validate-ckyc-otp", new String[]{"partnerReferenceNumber", "mobileNumber", "instrumentIssuanceNumber", "otp"}),
            Map.entry("update-ckyc-address", new String[]{"partnerReferenceNumber", "mobileNumber", "permanentAddress", "correspondenceAddress"}),
            Map.entry("get-cross-sell-customer-consent-text", new String[]{"instrumentToken", "mobileNumber", "partnerReferenceNumber"}));

    private static final Class<?> HOME = home();
    /*
     * Keys: partner:<key> → Base64 AES key; rsa:<name> → KeyPair; pem:<name> → certificate;
     * count:/request:/result:<endpoint>; sym:<ref> → {key, iv} (Base64); salt:<yppRefNum> →
     * hashKey; otp:<mobile>; ckyc:<mobile> → record found by the last search; data; server.
     */
    private static final Map<String, Object> S = HOME == StubServer.class ? init() : sharedWith(HOME);

    private StubServer() {
    }

    private static Class<?> home() {
        try {
            return Class.forName(StubServer.class.getName(), true, ClassLoader.getSystemClassLoader());
        } catch (ClassNotFoundException e) {
            return StubServer.class;
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> sharedWith(Class<?> home) {
        try {
            java.lang.reflect.Field field = home.getDeclaredField("S");
            field.setAccessible(true);
            return (Map<String, Object>) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> init() {
        Map<String, Object> s = new ConcurrentHashMap<>();
        try (InputStream data = StubServer.class.getResourceAsStream("/stubserver/data.json")) {
            s.put("data", new String(data.readAllBytes(), StandardCharsets.UTF_8));
            s.put("partner:" + PARTNER_KEY, StubCrypto.b64(StubCrypto.random(32)));
            for (String name : RSA_KEYS) {
                s.put("rsa:" + name, StubCrypto.rsaKeyPair());
            }
            for (String name : PEM_KEYS) {
                s.put("pem:" + name, StubCrypto.selfSignedPem((KeyPair) s.get("rsa:" + name)));
            }
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        return s;
    }

    /**
     * Starts the server on 127.0.0.1:8765 unless it already runs in this JVM. While another
     * process holds the port, it waits up to two minutes for it.
     */
    public static synchronized void start() throws IOException, InterruptedException {
        if (HOME != StubServer.class) {
            try {
                HOME.getMethod("start").invoke(null);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return;
        }
        if (S.containsKey("server")) {
            return;
        }
        for (int attempt = 0; ; attempt++) {
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
                server.createContext("/", StubServer::handle);
                server.start();
                S.put("server", server);
                return;
            } catch (BindException e) {
                if (attempt == 240) {
                    throw new IllegalStateException("Port 8765 is held by another process", e);
                }
                Thread.sleep(500);
            }
        }
    }

    /** The Base64 AES key (the host app's encryptionkey) of a partner key, or null if unknown. */
    public static String encryptionKey(String partnerKey) {
        return (String) S.get("partner:" + partnerKey);
    }

    /** How many requests reached an endpoint (last path segment, e.g. "get-token"). */
    public static int requestCount(String endpoint) {
        AtomicInteger count = (AtomicInteger) S.get("count:" + endpoint);
        return count == null ? 0 : count.get();
    }

    /** The last decrypted request body (JSON) of an endpoint; plain endpoints: the body itself. */
    public static String lastRequest(String endpoint) {
        return (String) S.get("request:" + endpoint);
    }

    /** The "result" object (JSON) of the last answer of an endpoint. */
    public static String lastResult(String endpoint) {
        return (String) S.get("result:" + endpoint);
    }

    /** The last OTP sent to a mobile number by ckyc-generate-otp, as the SMS would show it. */
    public static String otp(String mobileNumber) {
        return (String) S.get("otp:" + mobileNumber);
    }

    /**
     * Encrypts metadata JSON for the partner app under a fresh decRefNumber whose key and IV the
     * symmetric-key endpoints then hand out. Returns {"decRefNumber":..,"yppMetadata":..}.
     */
    public static String mintMetadata(String json) throws GeneralSecurityException {
        String decRefNumber = "DRN" + StubCrypto.digits(12);
        JsonObject details = new JsonObject();
        details.addProperty("decRefNumber", decRefNumber);
        details.addProperty("yppMetadata", encryptFor(decRefNumber, json));
        return details.toString();
    }

    /**
     * Card metadata for view-card: cardJson ({cardNumber, cardName, expiryDate}) gains an
     * encrypted_cvv under the key that the isCvv=true call returns. Returns as mintMetadata.
     */
    public static String mintCardMetadata(String cardJson, String cvv) throws GeneralSecurityException {
        String decRefNumber = "DRN" + StubCrypto.digits(12);
        JsonObject card = JsonParser.parseString(cardJson).getAsJsonObject();
        card.addProperty("encrypted_cvv", encryptFor(decRefNumber + "#cvv", cvv));
        JsonObject details = new JsonObject();
        details.addProperty("decRefNumber", decRefNumber);
        details.addProperty("yppMetadata", encryptFor(decRefNumber, card.toString()));
        return details.toString();
    }

    /**
     * Encrypts JSON for a device token, whose key get-decipher-info-lite returns. Returns
     * {"encrypted_payload":..}.
     */
    public static String mintPayload(String deviceToken, String json) throws GeneralSecurityException {
        JsonObject information = new JsonObject();
        information.addProperty("encrypted_payload", encryptFor("token:" + deviceToken, json));
        return information.toString();
    }

    /**
     * Decrypts Base64 RSA ciphertext with the private half of a key the server handed out (the
     * result field's name: certificate, msKey, ccKey, uidiaKey: PKCS#1; ccEmiMpinPubCert: OAEP).
     */
    public static String rsaDecrypt(String keyName, String ciphertext) throws GeneralSecurityException {
        return new String(rsa(keyName, StubCrypto.b64d(ciphertext)), StandardCharsets.UTF_8);
    }

    /** Opens a hybrid envelope {sdk_metadata, variable, random} made with "certificate". */
    public static String openEnvelope(String sdkMetadata, String variable, String random) throws GeneralSecurityException {
        byte[] key = rsa("certificate", StubCrypto.b64d(variable));
        byte[] iv = StubCrypto.b64d(new String(rsa("certificate", StubCrypto.b64d(random)), StandardCharsets.US_ASCII));
        return new String(StubCrypto.gcm(Cipher.DECRYPT_MODE, key, iv, StubCrypto.b64d(sdkMetadata), null), StandardCharsets.UTF_8);
    }

    /** Opens an Aadhaar PID block: the session key with "uidiaKey", then the PID XML. */
    public static String openPid(String sessionKey, String pid) throws GeneralSecurityException {
        byte[] key = rsa("uidiaKey", StubCrypto.b64d(sessionKey));
        byte[] block = StubCrypto.b64d(pid);
        byte[] ts = Arrays.copyOfRange(block, 0, 19);
        return new String(StubCrypto.gcm(Cipher.DECRYPT_MODE, key, Arrays.copyOfRange(ts, 7, 19),
                Arrays.copyOfRange(block, 19, block.length), Arrays.copyOfRange(ts, 3, 19)), StandardCharsets.UTF_8);
    }

    /** Decrypts what the client encrypted with the key and IV issued for a decRefNumber. */
    public static String openSdkMetadata(String decRefNumber, String sdkMetadata) throws GeneralSecurityException {
        String[] sym = (String[]) S.get("sym:" + decRefNumber);
        return new String(StubCrypto.gcm(Cipher.DECRYPT_MODE, StubCrypto.b64d(sym[0]), StubCrypto.b64d(sym[1]),
                StubCrypto.b64d(sdkMetadata), null), StandardCharsets.UTF_8);
    }

    /**
     * Whether a pin block (yppRefNum|yyyyMMddHHmmss|hash, RSA with keyName) carries the MPIN
     * hashed with the salt the server issued with that yppRefNum.
     */
    public static boolean pinBlockMatches(String keyName, String pinBlock, String mpin) throws GeneralSecurityException {
        String[] parts = rsaDecrypt(keyName, pinBlock).split("\\|");
        String salt = (String) S.get("salt:" + parts[0]);
        return salt != null && parts.length == 3 && parts[2].equals(StubCrypto.mpinHash(mpin, salt, 500));
    }

    private static byte[] rsa(String keyName, byte[] data) throws GeneralSecurityException {
        KeyPair keyPair = (KeyPair) S.get("rsa:" + keyName);
        return StubCrypto.rsa(keyName.equals("ccEmiMpinPubCert") ? OAEP : PKCS1, Cipher.DECRYPT_MODE, keyPair.getPrivate(), data);
    }

    // A 32-byte AES key and 12-byte IV (Base64) issued once for ref (a device token keeps its key)
    private static String[] issueKey(String ref) {
        return (String[]) S.computeIfAbsent("sym:" + ref, k -> new String[]{StubCrypto.b64(StubCrypto.random(32)), StubCrypto.b64(StubCrypto.random(12))});
    }

    // AES-GCM under a key issued for ref; Base64 ciphertext
    private static String encryptFor(String ref, String plain) throws GeneralSecurityException {
        String[] sym = issueKey(ref);
        return StubCrypto.b64(StubCrypto.gcm(Cipher.ENCRYPT_MODE, StubCrypto.b64d(sym[0]), StubCrypto.b64d(sym[1]),
                plain.getBytes(StandardCharsets.UTF_8), null));
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        ((AtomicInteger) S.computeIfAbsent("count:" + name, k -> new AtomicInteger())).incrementAndGet();
        String reply = null;
        String type = "text/html; charset=UTF-8";
        if (exchange.getRequestMethod().equals("GET")) {
            reply = page(path);
        } else if (REQUIRED.containsKey(name) && path.equals((name.contains("ckyc") ? "/bs-sdk/v2/bs/sdk/" : "/system/v2/sdk/mobile/") + name)) {
            JsonObject result;
            try {
                result = answer(name, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                        exchange.getRequestHeaders().getFirst("version"));
            } catch (Exception e) {
                result = status("E99", "Invalid request: " + e);
            }
            S.put("result:" + name, result.toString());
            JsonObject body = new JsonObject();
            body.add("result", result);
            reply = body.toString();
            type = "application/json; charset=UTF-8";
        }
        byte[] bytes = (reply == null ? "Not found" : reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String page(String path) {
        if (path.matches("/lrs/declaration[1-5]\\.html")) {
            return "<html><body><h3>Declaration " + path.charAt(path.length() - 6)
                    + "</h3><p>I declare that the funds remitted are my own and within the limits of the scheme.</p></body></html>";
        } else if (path.equals("/lrs/all.html")) {
            return "<html><body><h3>Declarations</h3><p>I confirm all the declarations of the remittance scheme.</p></body></html>";
        } else if (path.equals("/consent/page.html")) {
            return "<html><body><p>Share your income details?</p>"
                    + "<button onclick=\"SendEventToParent.parseEvents('{&quot;eventCode&quot;:&quot;CONSENT_APPROVED_SUCCESS&quot;}')\">Approve</button>"
                    + "<button onclick=\"SendEventToParent.parseEvents('{&quot;eventCode&quot;:&quot;CONSENT_REJECTED_SUCCESS&quot;}')\">Reject</button>"
                    + "</body></html>";
        }
        return null;
    }

    private static JsonObject answer(String endpoint, String body, String version) throws GeneralSecurityException {
        JsonObject outer = JsonParser.parseString(body).getAsJsonObject();
        String aesKey = encryptionKey(str(outer, "key"));
        // The plain consent text asks nothing of the partner: it is given even without a known key
        if (aesKey == null && !endpoint.equals("get-customer-consent")) {
            return status("E01", "Invalid partner key");
        }
        JsonObject in = outer;
        if (!Arrays.asList(PLAIN).contains(endpoint)) {
            try {
                in = JsonParser.parseString(new String(StubCrypto.gcm(Cipher.DECRYPT_MODE, StubCrypto.b64d(aesKey),
                        StubCrypto.b64d(str(outer, "iv")), StubCrypto.b64d(str(outer, "body")), null), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException | GeneralSecurityException e) {
                return status("E02", "Unable to decrypt request");
            }
        }
        S.put("request:" + endpoint, in.toString());
        for (String field : REQUIRED.get(endpoint)) {
            if (str(in, field).isEmpty()) {
                return status("E03", "Missing field: " + field);
            }
        }
        JsonObject r = status("00", "Success");
        String mobile = str(in, "mobileNumber");
        String[] sym;
        switch (endpoint) {
            case "get-token":
                if (!"2.02".equals(version)) {
                    return status("E04", "Unsupported version");
                }
                r.addProperty("deviceToken", StubCrypto.alnum(32));
                r.addProperty("yppReferenceNumber", "YPP" + StubCrypto.digits(12));
                return r;
            case "get-aadhaar-customer-consent":
            case "get-aadhaar-customer-consent-text":
                r.addProperty("customerConsentToken", consentToken(str(in, "purpose").equals("SET_MPIN") ? "mpinAadhaarConsentText"
                        : str(in, "consentType").equals("ONBOARDING_ETB") ? "etbAadhaarConsentText" : "aadhaarConsentText", str(in, "consentType")));
                r.addProperty("certificate", spki("certificate"));
                r.addProperty("expiryDate", future());
                return r;
            case "get-customer-consent":
                r.addProperty("customerConsentToken", consentToken("consentText", ""));
                return r;
            case "get-customer-consent-text":
                r.addProperty("customerConsentToken", consentToken("ntbConsentText", str(in, "consentType")));
                return r;
            case "get-hash-key":
            case "get-aadhaar-pid-mpin-consent":
                String yppRefNum = "YPP" + StubCrypto.digits(12);
                String hashKey = StubCrypto.alnum(16);
                S.put("salt:" + yppRefNum, hashKey);
                r.addProperty("certificate", spki("certificate"));
                r.addProperty("expiryDate", future());
                r.addProperty("hashKey", hashKey);
                r.addProperty("yppRefNum", yppRefNum);
                r.addProperty("msKey", spki("msKey"));
                r.addProperty("msLocalTime", future());
                r.addProperty("customerId", StubCrypto.alnum(16));
                if (endpoint.equals("get-hash-key")) {
                    r.addProperty("ccKey", spki("ccKey"));
                    r.addProperty("ccLocalTime", future());
                    r.addProperty("ccEmiMpinPubCert", (String) S.get("pem:ccEmiMpinPubCert"));
                    r.addProperty("ccEmiMpinLocalTime", future());
                } else {
                    r.addProperty("uidiaKey", (String) S.get("pem:uidiaKey"));
                    r.addProperty("uidiaLocalTime", future());
                }
                return r;
            case "get-aadhaar-uidai-key":
                r.addProperty("uidiaKey", (String) S.get("pem:uidiaKey"));
                r.addProperty("expiryDate", future());
                return r;
            case "get-etb-consent-with-symmetric-key":
            case "get-etb-consent-with-symmetric-key-text":
            case "get-decipher-info-with-symmetric-key":
            case "view-card-encrypted-key":
                String ref = str(in, "decryptRefNumber") + (str(in, "isCvv").equals("true") ? "#cvv" : "");
                sym = (String[]) S.get("sym:" + ref);
                if (sym == null) {
                    return status("E05", "Invalid decryptRefNumber");
                }
                r.addProperty("key", sym[0]);
                r.addProperty("random", sym[1]);
                if (endpoint.startsWith("get-etb")) {
                    r.addProperty("customerConsentToken", consentToken("etbConsentText", str(in, "consentType")));
                    r.addProperty("custId", str(in, "customerId"));
                    r.addProperty("custIdKey", StubCrypto.alnum(16));
                }
                return r;
            case "get-decipher-info-lite-with-symmetric-key":
                sym = (String[]) S.get("sym:token:" + str(in, "deviceToken"));
                if (sym == null) {
                    return status("E05", "Invalid deviceToken");
                }
                r.addProperty("key", sym[0]);
                r.addProperty("random", sym[1]);
                return r;
            case "getPublicKey":
                r.addProperty("certificate", spki("certificate"));
                r.addProperty("expiryDate", future());
                return r;
            case "fetch-account-number":
                String accountNumber = str(data().getAsJsonObject("accounts"), str(in, "accountKey"));
                if (accountNumber.isEmpty()) {
                    return status("E05", "Invalid accountKey");
                }
                r.addProperty("accountNumber", accountNumber);
                return r;
            case "fetch-web-view-link":
                if (!S.containsKey("sym:" + str(in, "decRefNum"))) {
                    return status("E05", "Invalid decRefNum");
                }
                r.addProperty("consentLink", BASE_URL + "consent/page.html?ref=" + str(in, "decRefNum"));
                return r;
            case "fetch-cc-loan-kfs":
                if (!S.containsKey("sym:" + str(outer, "decryptRefNumber"))) {
                    return status("E05", "Invalid decryptRefNumber");
                }
                JsonObject loan = JsonParser.parseString(str(in, "transactionDetails")).getAsJsonObject();
                if (str(loan, "disbAccountNumber").isEmpty()) {
                    return status("E03", "Missing field: transactionDetails.disbAccountNumber");
                }
                r.addProperty("beneAcctNumber", str(loan, "disbAccountNumber"));
                r.addProperty("kfsLink", StubCrypto.b64(StubCrypto.pdf("Key Fact Statement", "Loan amount: Rs. " + str(loan, "requiredLoanAmount"),
                        "Tenure: " + str(loan, "tenure") + " months", "Rate of interest: " + str(loan, "rateOfInterest") + "%",
                        "EMI: Rs. " + str(loan, "emiAmount"), "Disbursement account: " + str(loan, "disbAccountNumber"))));
                return r;
            case "bs-ckyc-onboarding":
                JsonElement customer = data().getAsJsonObject("onboarding").get(mobile);
                if (customer == null) {
                    return status("E05", "Customer not found");
                }
                String customerType = str(customer.getAsJsonObject(), "customerType");
                r.addProperty("consentText", consentToken(customerType.equals("ETB") ? "etbAadhaarConsentText" : "aadhaarConsentText", "CKYC"));
                r.addProperty("certificate", spki("certificate"));
                r.addProperty("customerType", customerType);
                r.addProperty("pan", str(customer.getAsJsonObject(), "pan"));
                r.addProperty("ckycRequestType", str(customer.getAsJsonObject(), "ckycRequestType"));
                return r;
            case "ckyc-search-details":
                for (JsonElement element : data().getAsJsonArray("ckyc")) {
                    JsonObject record = element.getAsJsonObject();
                    String value = str(in, "poaType").equals("PAN") ? str(record, "pan") : str(in, "poaType").equals("CKYC_ID") ? str(record, "ckycId") : str(record.getAsJsonObject("documents"), str(in, "poaType"));
                    if (value.equalsIgnoreCase(str(in, "poaValue"))) {
                        S.put("ckyc:" + mobile, record.toString());
                        JsonObject details = new JsonObject();
                        for (String field : new String[]{"ckycId", "ckycAge", "fatherName", "customerName", "customerPhoto"}) {
                            details.add(field, record.get(field));
                        }
                        r.add("ckycDetails", details);
                        return r;
                    }
                }
                return status("KYC432", "No CKYC record found");
            case "ckyc-generate-otp":
                S.put("otp:" + mobile, StubCrypto.digits(6));
                return r;
            case "validate-ckyc-otp":
                if (!str(in, "otp").equals(S.get("otp:" + mobile))) {
                    return status("P128", "Invalid OTP");
                }
                if (!S.containsKey("ckyc:" + mobile)) {
                    return status("E05", "No CKYC record for this customer");
                }
                S.remove("otp:" + mobile);
                JsonObject found = JsonParser.parseString((String) S.get("ckyc:" + mobile)).getAsJsonObject();
                JsonObject types = new JsonObject();
                types.addProperty("ckycCorrespondingAddress", found.get("ckycCorrespondingAddress").toString());
                types.addProperty("ckycPermanentAddress", found.get("ckycPermanentAddress").toString());
                JsonObject address = new JsonObject();
                address.addProperty("ckycAddressType", types.toString());
                r.addProperty("ckycAddress", address.toString());
                return r;
            case "update-ckyc-address":
                for (String field : new String[]{"permanentAddress", "correspondenceAddress"}) {
                    if (!str(in, field).equals("ckycCorrespondingAddress") && !str(in, field).equals("ckycPermanentAddress")) {
                        return status("E03", "Invalid " + field);
                    }
                }
                return r;
            default: // get-cross-sell-customer-consent-text
                String decRefNumber = "DRN" + StubCrypto.digits(12);
                sym = issueKey(decRefNumber);
                r.addProperty("customerConsentToken", consentToken("aadhaarConsentText", "CROSS_SELL"));
                r.addProperty("key", sym[0]);
                r.addProperty("random", sym[1]);
                r.addProperty("decRefNumber", decRefNumber);
                r.addProperty("expiryDate", future());
                return r;
        }
    }

    private static JsonObject status(String code, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("api_status", code);
        result.addProperty("api_status_message", message);
        return result;
    }

    private static JsonObject data() {
        return JsonParser.parseString((String) S.get("data")).getAsJsonObject();
    }

    // {"<textKey>": "<JSON array of consent rows>"} as text; rows of textKey/variant if present
    private static String consentToken(String textKey, String variant) {
        JsonObject consents = data().getAsJsonObject("consents");
        JsonElement rows = consents.has(textKey + "/" + variant) ? consents.get(textKey + "/" + variant) : consents.get(textKey);
        JsonObject token = new JsonObject();
        token.addProperty(textKey, rows.toString());
        return token.toString();
    }

    private static String spki(String keyName) {
        return StubCrypto.b64(((KeyPair) S.get("rsa:" + keyName)).getPublic().getEncoded());
    }

    // Two days ahead (beyond any zone offset), in the client's format and the device's default zone
    private static String future() {
        return LocalDateTime.now().plusDays(2).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }

    private static String str(JsonObject object, String field) {
        JsonElement value = object == null ? null : object.get(field);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }
}
