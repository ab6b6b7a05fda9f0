/*
 * Checks, over HTTP, the version endpoint and its request log, the error body for an unknown path,
 * CORS preflight, health, metrics, OpenAPI, Swagger UI and static files. Every test reads
 * responses from the one program that TestApplication starts on first use.
 */
package org.jboss.pnc.deliverablesanalyzer;

import static org.jboss.pnc.deliverablesanalyzer.TestApplication.get;
import static org.jboss.pnc.deliverablesanalyzer.TestApplication.request;
import static org.jboss.pnc.deliverablesanalyzer.TestApplication.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.jboss.logmanager.ExtLogRecord;
import org.jboss.pnc.deliverablesanalyzer.rest.LoggingFilter;
import org.junit.jupiter.api.Test;

class ApplicationTest {
    @Test
    void versionIsNameAndVersionAndEachRequestIsLogged() throws Exception {
        // A thread-safe list, since the handler may be called on request threads while the test
        // reads the list.
        List<String> logged = new CopyOnWriteArrayList<>();
        TestApplication.start();
        Logger.getLogger(LoggingFilter.class.getName()).addHandler(new Handler() {
            public void publish(LogRecord record) {
                // getFormattedMessage fills the parameters into the message, so the full text can
                // be compared.
                logged.add(ExtLogRecord.wrap(record).getFormattedMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        });
        HttpResponse<String> response = get("/api/version");
        assertEquals(200, response.statusCode());
        // Accepts, for example, "Deliverables Analyzer 1.2.3": the name, a major.minor number,
        // then anything.
        assertTrue(response.body().matches("Deliverables Analyzer \\d+\\.\\d+.*"), response.body());
        // The logged path is /version, without the /api prefix of the request.
        assertTrue(logged.contains("Response GET /version: 200"), logged.toString());
    }

    @Test
    void unknownPathAnswersErrorMessage() throws Exception {
        HttpResponse<String> response = get("/api/unknown");
        assertEquals(404, response.statusCode());
        // The 404 body is expected as JSON naming the exception type.
        assertTrue(response.body().contains("\"errorType\":\"javax.ws.rs.NotFoundException\""), response.body());
    }

    @Test
    void corsPreflightIsAnswered() throws Exception {
        // A preflight is an OPTIONS request with Origin and the requested method; the origin must
        // come back as allowed.
        HttpResponse<String> response = send(request("/api/version").method("OPTIONS", java.net.http.HttpRequest.BodyPublishers.noBody())
                .header("Origin", "http://example.org").header("Access-Control-Request-Method", "GET"));
        assertEquals("http://example.org", response.headers().firstValue("access-control-allow-origin").orElse(null));
    }

    @Test
    void healthIsUp() throws Exception {
        // The empty suffix checks /q/health itself, besides its five sub-paths.
        for (String path : List.of("", "/live", "/ready", "/started", "/well", "/group")) {
            HttpResponse<String> response = get("/q/health" + path);
            assertEquals(200, response.statusCode(), path);
            // The match includes the space after the colon, so the JSON must be printed in that
            // layout.
            assertTrue(response.body().contains("\"status\": \"UP\""), path + response.body());
        }
    }

    @Test
    void metricsHaveBaseAndVendorMetrics() throws Exception {
        String prometheus = get("/q/metrics").body();
        // The default Prometheus text must carry both base and vendor metrics.
        assertTrue(prometheus.contains("base_memory_usedHeap_bytes") && prometheus.contains("vendor_"), prometheus);
        // With Accept set to JSON, the base metrics are expected as a JSON object.
        HttpResponse<String> json = send(request("/q/metrics/base").header("Accept", "application/json"));
        assertTrue(json.body().trim().startsWith("{") && json.body().contains("thread.count"), json.body());
    }

    @Test
    void openApiListsTheApiPaths() throws Exception {
        for (String path : List.of("/q/openapi", "/q/openapi.json")) {
            String document = get(path).body();
            assertTrue(document.contains("/api/analyze/results/{id}") && document.contains("/api/version"), document);
        }
        // Only the .json path is checked to be JSON; /q/openapi is checked only for its paths.
        assertTrue(get("/q/openapi.json").body().startsWith("{"));
    }

    @Test
    void swaggerUiLoadsTheDocument() throws Exception {
        // The Swagger UI page must point at /q/openapi, and its script bundle must load.
        assertTrue(get("/q/swagger-ui/").body().contains("\"/q/openapi\""));
        assertEquals(200, get("/q/swagger-ui/swagger-ui-bundle.js").statusCode());
    }

    @Test
    void staticFilesAreServed() throws Exception {
        assertTrue(get("/").body().contains("Deliverables Analyzer"));
        assertTrue(get("/openapi-ui/index.html").body().contains("swagger-ui"));
        assertEquals(200, get("/health-ui/index.html").statusCode());
    }
}
