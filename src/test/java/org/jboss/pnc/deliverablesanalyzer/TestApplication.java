/*
 * Starts the program once in the test JVM on a free port and builds requests against it. request
 * starts the program on first use, so callers need not call start. One HttpClient is shared by all
 * requests, and java launches other JVMs.
 */
package org.jboss.pnc.deliverablesanalyzer;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;

import io.quarkus.runner.ApplicationImpl;

/**
 * Starts the program once per test JVM on a free port and calls it over HTTP.
 */
public final class TestApplication {
    private static final HttpClient CLIENT = HttpClient.newHttpClient();

    /**
     * Null until start has run, so it also marks the program as started.
     */
    private static String url;

    public static synchronized void start() {
        if (url == null) {
            int port = freePort();
            // Must precede start so that the program binds this port.
            System.setProperty("quarkus.http.port", String.valueOf(port));
            new ApplicationImpl().start(new String[0]);
            url = "http://localhost:" + port;
        }
    }

    public static int freePort() {
        // Port 0 lets the system pick a free port, which is released when the socket closes.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts a JVM on this test's class path. */
    public static Process java(String... arguments) throws IOException {
        // The same class path lets child JVMs run the Kafka tools and the generated main class.
        List<String> command = new ArrayList<>(List.of("java", "-cp", System.getProperty("java.class.path")));
        command.addAll(List.of(arguments));
        return new ProcessBuilder(command).redirectErrorStream(true).start();
    }

    public static HttpRequest.Builder request(String path) {
        start();
        return HttpRequest.newBuilder(URI.create(url + path));
    }

    public static HttpResponse<String> send(HttpRequest.Builder request) throws IOException, InterruptedException {
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    public static HttpResponse<String> get(String path) throws IOException, InterruptedException {
        return send(request(path));
    }
}
