/*
 * Builds console JSON logging from JsonLogConfig_2 and stores the recorder's result under
 * proxykey48. The file formatter task uses the same config object but a separate key, so the two
 * results stay apart in the startup context.
 */
package io.quarkus.deployment.steps;

public class LoggingJsonProcessor$setUpConsoleFormatter2013017725
        implements
        io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("LoggingJsonProcessor.setUpConsoleFormatter");
        deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] param) {
        startupContext.putValue("proxykey48", (new io.quarkus.logging.json.runtime.LoggingJsonRecorder())
                .initializeConsoleJsonLogging(io.quarkus.runtime.generated.Config.JsonLogConfig_2));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
