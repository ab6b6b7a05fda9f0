/*
 * Collects three results that earlier doStart tasks stored, puts each in a one-element list and
 * passes them with the log configs to initializeLogging. ApplicationImpl runs the console
 * formatter, file formatter and log handler tasks before this one, and context propagation before
 * it too.
 */
package io.quarkus.deployment.steps;

/**
 * Sets up run-time logging with the Kafka handler from "proxykey36" and the JSON formatters from "proxykey48"
 * (console) and "proxykey33" (file).
 */
public class LoggingResourceProcessor$setupLoggingRuntimeInit637325110
        implements
        io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] param) {
        // Each list holds exactly one value, read from the key its producing task used.
        java.util.List handlers = new java.util.ArrayList(1);
        handlers.add(startupContext.getValue("proxykey36"));
        java.util.List consoleFormatters = new java.util.ArrayList(1);
        consoleFormatters.add(startupContext.getValue("proxykey48"));
        java.util.List fileFormatters = new java.util.ArrayList(1);
        fileFormatters.add(startupContext.getValue("proxykey33"));
        (new io.quarkus.runtime.logging.LoggingSetupRecorder(
                new io.quarkus.runtime.RuntimeValue(io.quarkus.runtime.generated.Config.ConsoleRuntimeConfig)))
                .initializeLogging(io.quarkus.runtime.generated.Config.LogConfig,
                        io.quarkus.runtime.generated.Config.LogBuildTimeConfig, false, null,
                        handlers, new java.util.ArrayList(),
                        consoleFormatters, fileFormatters, null,
                        io.quarkus.runtime.LaunchMode.valueOf("NORMAL"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
