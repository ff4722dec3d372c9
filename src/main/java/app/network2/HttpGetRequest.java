/*
 * Performs HTTPS GET requests. The constructor stores a base URL and query parameters, and
 * addHeader collects headers. execute calls buildUrl to append the parameters as a query string,
 * opens the connection, sends the headers and reads the whole body as UTF-8 text. It returns an
 * HttpResponse holding that text and the status code. The header map is shared by every execute on
 * the same instance, so headers added between calls apply to later requests.
 */
package app.network2;

import android.util.Log;

import bridge.HttpResponse;

import app.core.StringBuilderFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public final class HttpGetRequest {

    public final HashMap<String, String> headers;

    public final String url;
    public final Map<String, String> params;

    public HttpGetRequest(String url, Map<String, String> params) {
        this.url     = url;
        this.params  = params;
        this.headers = new HashMap<String, String>();
    }

    public final HttpGetRequest addHeader(String key, String value) {

        Map<String, String> aHeaders = this.headers;

        // Each header name maps to one value, so adding the same name again replaces the earlier
        // value; returning this lets calls be chained.
        aHeaders.put(key, value);

        return this;
    }

    /**
     * Both timeouts are 10000 ms. The URL must use https, since the opened connection is cast to
     * HttpsURLConnection. For error status codes the standard connection throws IOException from
     * getInputStream, so the caller gets that exception instead of an HttpResponse.
     */
    public final HttpResponse execute() throws IOException {

        Reader aBufferedReader              = null;
        InputStream aInputStream            = null;
        HttpsURLConnection aHttpsConnection = null;

        try {
            String aResolvedUrl = buildUrl(this.url, this.params);

            String aLogMessage = "GET Request URL: " + aResolvedUrl;
            // Level 2 is Log.VERBOSE, so the resolved URL is logged only when verbose logging is
            // enabled for that tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", aLogMessage, null);
            }

            aHttpsConnection = (HttpsURLConnection) new URL(aResolvedUrl).openConnection();

            aHttpsConnection.setReadTimeout(10000);
            aHttpsConnection.setConnectTimeout(10000);
            aHttpsConnection.setRequestMethod("GET");

            Map<String, String> aHeaders = this.headers;

            for (Map.Entry<String, String> entry_ : aHeaders.entrySet()) {
                aHttpsConnection.addRequestProperty(entry_.getKey(), entry_.getValue());
            }

            aHttpsConnection.connect();

            int aResponseCode = aHttpsConnection.getResponseCode();
            aInputStream    = aHttpsConnection.getInputStream();

            String aContent = null;

            if (aInputStream != null) {
                aBufferedReader             = new BufferedReader(new InputStreamReader(aInputStream, "UTF-8"));
                char[] aCharBuffer          = new char[1024 * 8];
                StringBuilder aStringBuffer = new StringBuilder();
                // Reads in 8192-char chunks until read returns -1 at end of stream, appending only
                // the aReadLen chars actually filled.
                for (int aReadLen = 0; (aReadLen = aBufferedReader.read(aCharBuffer)) != -1;) {
                    aStringBuffer.append(aCharBuffer, 0, aReadLen);
                }
                aContent = aStringBuffer.toString();
            }

            return new HttpResponse(aResponseCode, aContent);
        }
        finally {
            // Runs on success and on any exception, releasing the stream first and then the
            // connection.
            if (aInputStream != null) {
                aInputStream.close();
            }
            if (aHttpsConnection != null) {
                aHttpsConnection.disconnect();
            }
        }
    }

    /**
     * params must hold at least one entry, because the first next() is called before hasNext() is
     * checked. The loop writes every entry but the last, each followed by a separator, and the
     * last entry is written after the loop. A null value becomes an empty string, so key k with
     * null gives k=. With params {id=7}, url p gives p?id=7, p?x=1 gives p?x=1&id=7, and p?x=1&
     * also gives p?x=1&id=7.
     */
    public final String buildUrl(String url, Map<String, String> params) {

        StringBuilder aUrlBuilder   = new StringBuilder();
        Iterator<Map.Entry<String, String>> aIter = params.entrySet().iterator();
        Map.Entry<String, String> aEntry;

        for (aEntry = aIter.next(); aIter.hasNext(); aEntry = aIter.next()) {

            StringBuilder aQueryParamBuilder = new StringBuilder();
            String aKey                      = aEntry.getKey();
            aQueryParamBuilder.append(aKey);
            aQueryParamBuilder.append("=");

            String aValue = aEntry.getValue();
            if (aValue == null) {
                aValue = "";
            }

            aQueryParamBuilder.append(aValue);
            aUrlBuilder.append(aQueryParamBuilder.toString());

            aUrlBuilder.append(
                StringBuilderFactory.create("&")
            );
        }

        StringBuilder aQueryParamBuilder = new StringBuilder();
        String aKey                      = aEntry.getKey();
        aQueryParamBuilder.append(aKey);
        aQueryParamBuilder.append("=");

        String aValue = aEntry.getValue();
        if (aValue == null) {
            aValue = "";
        }

        aQueryParamBuilder.append(aValue);
        aUrlBuilder.append(aQueryParamBuilder.toString());

        String aQuery = aUrlBuilder.toString();

        if (aQuery.isEmpty())
            return url;

        if (url.contains("?"))
            return url + (!url.endsWith("&") ? "&" + aQuery : aQuery);

        return url + "?" + aQuery;
    }
}
