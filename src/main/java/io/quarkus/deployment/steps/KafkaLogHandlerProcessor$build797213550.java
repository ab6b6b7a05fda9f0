/*
 * Creates a log handler from the log config and stores it in the startup context under proxykey36.
 * Any task that reads proxykey36 must run after this one, since the value exists only once
 * deploy_0 has stored it.
 */
package io.quarkus.deployment.steps;

public class KafkaLogHandlerProcessor$build797213550
        implements
        io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("KafkaLogHandlerProcessor.build");
        deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] param) {
        startupContext.putValue("proxykey36", (new org.jboss.pnc.logging.kafka.KafkaLogHandlerRecorder())
                .initializeHandler(io.quarkus.runtime.generated.Config.KafkaLogConfig));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
