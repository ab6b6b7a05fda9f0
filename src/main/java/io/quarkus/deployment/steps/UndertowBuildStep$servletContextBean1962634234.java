/*
 * Publishes a servlet-context supplier during startup. A recorder built with an empty RuntimeValue
 * returns the supplier, which is stored in the StartupContext under proxykey69 for later tasks to
 * read.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;

public class UndertowBuildStep$servletContextBean1962634234 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("UndertowBuildStep.servletContextBean");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        RuntimeValue emptyValue = new RuntimeValue<>();
        UndertowDeploymentRecorder recorder = new UndertowDeploymentRecorder(emptyValue);
        // There is no try block here, so any exception from the recorder propagates straight out
        // of deploy.
        java.util.function.Supplier servletContextSupplier = recorder.servletContextSupplier();
        context.putValue("proxykey69", servletContextSupplier);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
