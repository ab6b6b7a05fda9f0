/*
 * Builds file JSON logging from JsonLogConfig_2 and stores the result under proxykey33. The
 * console formatter task reads the same config yet stores under proxykey48, so changing that
 * shared config affects both outputs.
 */
package io.quarkus.deployment.steps;

public class LoggingJsonProcessor$setUpFileFormatter1833737659
        implements
        io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("LoggingJsonProcessor.setUpFileFormatter");
        deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] param) {
        startupContext.putValue("proxykey33", (new io.quarkus.logging.json.runtime.LoggingJsonRecorder())
                .initializeFileJsonLogging(io.quarkus.runtime.generated.Config.JsonLogConfig_2));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
