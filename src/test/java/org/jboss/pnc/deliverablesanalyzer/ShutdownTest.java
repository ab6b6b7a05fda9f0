/*
 * Runs the program in its own JVM with file logging and a five-second shutdown timeout. It then
 * checks that the console and file logs are JSON and that SIGTERM ends the program with exit code
 * 0.
 */
package org.jboss.pnc.deliverablesanalyzer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ShutdownTest {
    @Test
    void logsJsonAndStopsCleanlyOnSigterm(@TempDir Path folder) throws Exception {
        int port = TestApplication.freePort();
        Path logFile = folder.resolve("application.log");
        Process application = TestApplication.java("-Dquarkus.http.port=" + port, "-Dquarkus.log.file.enable=true",
                "-Dquarkus.log.file.path=" + logFile, "-Dquarkus.shutdown.timeout=5", "io.quarkus.runner.GeneratedMain");
        BufferedReader console = new BufferedReader(new InputStreamReader(application.getInputStream()));
        // Every console line before the ready line must be a JSON log record.
        for (String line = console.readLine(); !line.contains("Listening on"); line = console.readLine()) {
            assertTrue(line.startsWith("{\"timestamp\""), line);
        }
        // destroy asks for normal termination, which on Unix is SIGTERM.
        application.destroy();
        assertEquals(0, application.waitFor());
        // The port must refuse connections once the program has exited.
        assertThrows(IOException.class, () -> new Socket("localhost", port).close());
        List<String> logged = Files.readAllLines(logFile);
        assertTrue(logged.stream().allMatch(line -> line.startsWith("{\"timestamp\"")), logged.toString());
        // The last record in the file must be the stop message.
        assertTrue(logged.get(logged.size() - 1).contains("stopped"), logged.toString());
    }
}
