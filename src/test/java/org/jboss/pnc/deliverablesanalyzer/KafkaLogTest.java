/*
 * Starts a single-node Kafka broker in its own JVM, points the program's Kafka log handler at it
 * through system properties, makes one request, and reads the topic until the log record of that
 * request arrives. The record must be JSON naming the logger and the level. The broker is stopped
 * in finally, whatever the outcome.
 */
package org.jboss.pnc.deliverablesanalyzer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.fail;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.common.Uuid;
import org.apache.kafka.common.serialization.StringDeserializer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

class KafkaLogTest {
    @Test
    void logRecordsReachTheTopic(@TempDir Path folder) throws Exception {
        int port = TestApplication.freePort();
        int controllerPort = TestApplication.freePort();
        Path config = folder.resolve("server.properties");
        // One process acts as both broker and controller and is the only quorum voter; the
        // replication factor is 1 because there is one node.
        Files.writeString(config, String.join("\n", "process.roles=broker,controller", "node.id=1",
                "controller.quorum.voters=1@localhost:" + controllerPort, "controller.listener.names=CONTROLLER",
                "listeners=PLAINTEXT://localhost:" + port + ",CONTROLLER://localhost:" + controllerPort,
                "log.dirs=" + folder.resolve("data"), "offsets.topic.replication.factor=1"));
        // The data folder must be formatted with a cluster id before the broker starts; exit code
        // 0 means success.
        assertEquals(0, TestApplication.java("kafka.tools.StorageTool", "format", "-t", Uuid.randomUuid().toString(),
                "-c", config.toString()).waitFor());
        Process broker = TestApplication.java("kafka.Kafka", config.toString());
        try {
            // Set before the request below, which starts the program if no earlier test in this
            // JVM has.
            System.setProperty("quarkus.log.handler.kafka.enabled", "true");
            System.setProperty("quarkus.log.handler.kafka.broker-list", "localhost:" + port);
            System.setProperty("quarkus.log.handler.kafka.topic", "logs");
            TestApplication.get("/api/version");
            // earliest lets the consumer read the record even though it was sent before
            // subscribing.
            Map<String, Object> properties = Map.of("bootstrap.servers", "localhost:" + port, "group.id", "test",
                    "auto.offset.reset", "earliest");
            try (KafkaConsumer<String, String> consumer = new KafkaConsumer<>(properties, new StringDeserializer(),
                    new StringDeserializer())) {
                consumer.subscribe(List.of("logs"));
                // Polls for up to 60 seconds, one second per poll, since the broker and the record
                // may arrive late.
                for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end;) {
                    for (ConsumerRecord<String, String> record : consumer.poll(Duration.ofSeconds(1))) {
                        JsonNode json = new ObjectMapper().readTree(record.value());
                        if (json.get("message").asText().equals("Response GET /version: 200")) {
                            assertEquals("org.jboss.pnc.deliverablesanalyzer.rest.LoggingFilter", json.get("logger").asText());
                            assertEquals("INFO", json.get("level").asText());
                            return;
                        }
                    }
                }
                fail("No record of the request on the topic");
            }
        } finally {
            broker.destroy();
        }
    }
}
