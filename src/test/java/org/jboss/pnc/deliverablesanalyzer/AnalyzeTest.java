/*
 * Runs analyses end to end against a build system process started from stubs/BuildSystemStub.java.
 * Before all tests, a Maven-layout folder with one jar is indexed as build-1, and a zip is written
 * beside it holding a copy of that jar plus a README. Each test POSTs a JSON array of URLs to
 * /api/analyze, receives an id as the body, and reads statuses and results by that id.
 */
package org.jboss.pnc.deliverablesanalyzer;

import static org.jboss.pnc.deliverablesanalyzer.TestApplication.get;
import static org.jboss.pnc.deliverablesanalyzer.TestApplication.request;
import static org.jboss.pnc.deliverablesanalyzer.TestApplication.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Analyses through the program and the build system stand-in in stubs/.
 */
class AnalyzeTest {
    @TempDir
    static Path folder;

    static Process buildSystem;

    @BeforeAll
    static void startBuildSystem() throws Exception {
        Path jar = folder.resolve("repo/org/example/lib/1.0/lib-1.0.jar");
        Files.createDirectories(jar.getParent());
        // These bytes are indexed under build-1, so their copy in the zip must match that build.
        Files.writeString(jar, "a jar that build-1 made");
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(folder.resolve("deliverable.zip")))) {
            zip.putNextEntry(new ZipEntry("lib/lib-1.0.jar"));
            zip.write(Files.readAllBytes(jar));
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write("made by no build".getBytes());
        }
        int port = TestApplication.freePort();
        // Indexes repo as build-1; stderr is merged into stdout, so the readLine below also
        // returns if the process prints an error.
        buildSystem = new ProcessBuilder("java", "stubs/BuildSystemStub.java", String.valueOf(port),
                "build-1=" + folder.resolve("repo")).redirectErrorStream(true).start();
        // Blocks until the first printed line, which the process prints only after indexing and
        // starting its server.
        new BufferedReader(new InputStreamReader(buildSystem.getInputStream())).readLine();
        System.setProperty("analyzer.build-system.url", "http://localhost:" + port);
    }

    @AfterAll
    static void stopBuildSystem() {
        buildSystem.destroy();
    }

    static HttpResponse<String> analyze(String body) throws Exception {
        return send(request("/api/analyze").header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(body)));
    }

    @Test
    void analysisFindsTheBuildOfEachFile() throws Exception {
        String url = folder.resolve("deliverable.zip").toUri().toString();
        // The same URL twice, expected to give two results.
        String id = analyze("[\"" + url + "\", \"" + url + "\"]").body();
        JsonNode status;
        // Polls without pause until done; a status that never reaches done hangs the test.
        do {
            status = new ObjectMapper().readTree(get("/api/analyze/statuses/" + id).body());
        } while (!status.get("done").asBoolean());
        assertEquals(100, status.get("percent").asInt());
        JsonNode results = new ObjectMapper().readTree(get("/api/analyze/results/" + id).body());
        assertEquals(2, results.size());
        // Expected because the jar entry's SHA-256 equals that of the indexed lib-1.0.jar.
        JsonNode build = results.get(0).get("builds").get(0);
        assertEquals("build-1", build.get("id").asText());
        JsonNode jar = build.get("artifacts").get(0);
        // The repo path org/example/lib/1.0/lib-1.0.jar gives group org.example, artifact lib,
        // version 1.0 and type jar.
        assertEquals("org.example:lib:1.0:jar", jar.get("groupId").asText() + ":" + jar.get("artifactId").asText() + ":"
                + jar.get("version").asText() + ":" + jar.get("type").asText());
        JsonNode notFound = results.get(0).get("notFoundArtifacts");
        assertEquals(1, notFound.size());
        assertEquals("README.txt", notFound.get(0).get("filename").asText());
        // A SHA-256 is 32 bytes, written as 64 hex digits.
        assertEquals(64, notFound.get(0).get("sha256").asText().length());
    }

    @Test
    void invalidInputAnswers400AndUnknownId404() throws Exception {
        // An empty array, an empty string and a non-URL must each get a validation error.
        for (String body : new String[] { "[]", "[\"\"]", "[\"no url\"]" }) {
            HttpResponse<String> response = analyze(body);
            assertEquals(400, response.statusCode(), body);
            assertTrue(response.body().contains("parameterViolations"), response.body());
        }
        // Id 0 is expected to fail validation; 999, never issued, is expected to be unknown.
        assertEquals(400, get("/api/analyze/statuses/0").statusCode());
        assertEquals(404, get("/api/analyze/statuses/999").statusCode());
        assertEquals(404, get("/api/analyze/results/999").statusCode());
    }

    @Test
    void fetchFailureAnswersErrorMessage() throws Exception {
        String url = folder.resolve("missing.zip").toUri().toString();
        // Results are requested at once, without polling, and must report the fetch failure as a
        // 500.
        HttpResponse<String> response = get("/api/analyze/results/" + analyze("[\"" + url + "\"]").body());
        assertEquals(500, response.statusCode());
        JsonNode error = new ObjectMapper().readTree(response.body());
        assertTrue(error.get("errorMessage").asText().contains("missing.zip"), response.body());
    }
}
