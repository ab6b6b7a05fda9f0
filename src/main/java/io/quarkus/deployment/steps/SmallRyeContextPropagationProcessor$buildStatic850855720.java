/*
 * Builds a list of three thread context providers (ArC, servlet, RESTEasy) and a list of one
 * Mutiny context manager extension, and passes both to configureStaticInit. It runs once, in
 * ApplicationImpl's static initializer. That places it ahead of every doStart, and so ahead of the
 * run-time context propagation task.
 */
package io.quarkus.deployment.steps;

/**
 * Registers the thread context providers and context manager extensions.
 */
public class SmallRyeContextPropagationProcessor$buildStatic850855720
        implements
        io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] param) {
        // The providers are passed on in the order they are added here.
        java.util.List providers = new java.util.ArrayList(3);
        providers.add(new io.quarkus.arc.runtime.context.ArcContextProvider());
        providers.add(new io.quarkus.undertow.runtime.ServletThreadContextProvider());
        providers.add(new io.quarkus.resteasy.common.runtime.ResteasyContextProvider());
        java.util.List extensions = new java.util.ArrayList(1);
        extensions.add(new io.smallrye.mutiny.context.MutinyContextManagerExtension());
        (new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder())
                .configureStaticInit(providers, extensions);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
