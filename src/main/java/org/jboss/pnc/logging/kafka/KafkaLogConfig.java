package org.jboss.pnc.logging.kafka;

import java.util.logging.Level;

import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConfigPhase;
import io.quarkus.runtime.annotations.ConfigRoot;
import io.quarkus.runtime.annotations.ConvertWith;
import io.quarkus.runtime.logging.LevelConverter;

/**
 * Sending log records to a Kafka topic.
 */
@ConfigRoot(name = "log.handler.kafka", phase = ConfigPhase.RUN_TIME)
public class KafkaLogConfig {
    /**
     * Whether log records are sent to Kafka.
     */
    @ConfigItem(defaultValue = "false")
    public boolean enabled;

    /**
     * The Kafka brokers, host:port separated by commas.
     */
    @ConfigItem(defaultValue = "localhost:9092")
    public String brokerList;

    /**
     * The topic that the records are sent to.
     */
    @ConfigItem(defaultValue = "logs")
    public String topic;

    /**
     * The lowest level of the records sent.
     */
    @ConfigItem(defaultValue = "INFO")
    @ConvertWith(LevelConverter.class)
    public Level level;
}
