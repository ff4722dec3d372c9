// Stand-in for the forms web bundle the form sheet loads (bridge_forms_base_url + "js/index.js"):
// defines <belralin-forms id client-id access-token>, which loads the form from the stub forms
// provider, shows its title and description with an email field, and posts an entry.
(function () {
  var provider = "{{base}}/provider/forms/v1/";
  customElements.define("belralin-forms", class extends HTMLElement {
    connectedCallback() {
      var el = this, id = el.getAttribute("id"), client = el.getAttribute("client-id");
      var token = el.getAttribute("access-token");
      var url = provider + encodeURIComponent(client) + "/forms/" + encodeURIComponent(id);
      fetch(url).then(function (r) { return r.json(); }).then(function (body) {
        if (!body.data) { el.textContent = body.message || "This form is closed."; return; }
        el.innerHTML = "<h2></h2><p></p><input type='email' placeholder='Email'><button>Send</button><p class='done'></p>";
        el.querySelector("h2").textContent = body.data.title || "";
        el.querySelector("p").textContent = body.data.description || "";
        el.querySelector("button").onclick = function () {
          fetch(url + "/entries", {
            method: "POST",
            headers: { "Content-Type": "application/json", "Authorization": "Bearer " + token },
            body: JSON.stringify({ email: el.querySelector("input").value })
          }).then(function (r) {
            el.querySelector(".done").textContent = r.ok ? "Thank you!" : "Could not send the form.";
          });
        };
      });
    }
  });
})();
