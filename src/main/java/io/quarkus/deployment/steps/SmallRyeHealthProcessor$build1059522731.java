/*
 * Loads the class io.smallrye.health.ResponseProvider by name through the context class loader and
 * registers it with SmallRyeHealthRecorder. It runs once, in ApplicationImpl's static initializer.
 */
package io.quarkus.deployment.steps;

/**
 * Registers the response provider that builds the health check responses.
 */
public class SmallRyeHealthProcessor$build1059522731
        implements
        io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeHealthProcessor.build");
        deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] param) {
        try {
            (new io.quarkus.smallrye.health.runtime.SmallRyeHealthRecorder())
                    .registerHealthCheckResponseProvider((java.lang.Class) Class.forName("io.smallrye.health.ResponseProvider",
                            true, Thread.currentThread().getContextClassLoader()));
        } catch (Throwable undeclared) {
            // Any throwable, checked ones included, leaves unchanged through rethrow$.
            // ApplicationImpl's static block then wraps it as "Failed to start quarkus".
            throw rethrow$(undeclared);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Rethrows any throwable without having to declare it
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow$(
            Throwable exception)
            throws T {
        throw (T) exception;
    }
}
