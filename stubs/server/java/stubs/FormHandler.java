// Stand-in for the forms provider (synelio_service_base_url + synelio_service_path):
// GET /provider/{path}/v1/{clientId}/forms/{formId}, forms outside publishFrom..publishTo answer 404;
// POST .../forms/{formId}/entries (token needed) records an entry. Also the forms web bundle
// (bridge_forms_base_url + "js/index.js") that the form sheet's WebView loads: it defines the
// <belralin-forms> element. Data: stubs/data/forms.json, stubs/data/forms/js/index.js.
package stubs;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class FormHandler implements StubServer.Handler {
    private final StubServer server;
    private final List<Map<String, Object>> forms = new ArrayList<>();
    final List<Map<String, Object>> entries = new ArrayList<>();

    FormHandler(StubServer server) {
        this.server = server;
        for (Object f : Json.list(server.data("forms.json"))) forms.add(Shapes.form(f));
    }

    @Override
    public boolean serve(StubServer.Call call) throws IOException {
        if (call.match("GET", "/forms/js/index\\.js") != null) {
            String js = new String(Files.readAllBytes(server.dataDir.resolve("forms/js/index.js")), "UTF-8");
            call.send(200, "application/javascript; charset=utf-8", server.expand(js).getBytes("UTF-8"));
            return true;
        }
        String[] m = call.match(null, "/provider/([^/]+)/v1/([^/]+)/forms/([^/]+)(/entries)?");
        if (m == null) return false;
        if (!m[1].equals(server.setting("synelio_service_path"))) {
            call.error(404, "not_found", "No provider path " + m[1]);
            return true;
        }
        if (!m[2].equals(server.authClientId()) && !m[2].equals(server.setting("bridge_client_id"))) {
            call.error(404, "client_not_found", "Unknown client " + m[2]);
            return true;
        }
        Map<String, Object> form = null;
        for (Map<String, Object> f : forms) if (m[3].equals(f.get("id"))) form = f;
        long now = System.currentTimeMillis();
        if (form == null || (form.get("publishFrom") != null && StubServer.parseDate(String.valueOf(form.get("publishFrom"))) > now)
                || (form.get("publishTo") != null && StubServer.parseDate(String.valueOf(form.get("publishTo"))) <= now)) {
            call.error(404, "form_not_found", "No open form " + m[3]);
            return true;
        }
        if (m[4] == null && call.method.equals("GET")) {
            call.data(form);
        } else if (m[4] != null && call.method.equals("POST")) {
            AuthHandler.Token t = server.auth.require(call, call.header("Authorization"), false);
            if (t == null) return true;
            Map<String, Object> entry = StubServer.map("id", "entry-" + (entries.size() + 1), "formId", m[3],
                    "user", t.subject(), "answers", call.jsonBody());
            synchronized (entries) {
                entries.add(entry);
            }
            call.data(entry);
        } else {
            call.error(405, "method_not_allowed", call.method);
        }
        return true;
    }
}
