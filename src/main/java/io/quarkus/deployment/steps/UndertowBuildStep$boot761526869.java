/*
 * Starts the Undertow servlet server during application startup. It builds a recorder around the
 * HTTP configuration, reads the shutdown context, an executor and a deployment manager out of the
 * shared StartupContext, passes them to startUndertow, and stores the result under proxykey119.
 * The deployment manager is the one the build task stores under proxykey117, so that task has to
 * run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.undertow.runtime.ServletRuntimeConfig;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.undertow.servlet.api.DeploymentManager;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public class UndertowBuildStep$boot761526869 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("UndertowBuildStep.boot");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        try {
            HttpConfiguration httpConfig = Config.HttpConfiguration_2;
            // The recorder takes the configuration wrapped in a RuntimeValue, unlike the other
            // tasks, which give it an empty one.
            RuntimeValue httpConfigValue = new RuntimeValue<>(httpConfig);
            UndertowDeploymentRecorder recorder = new UndertowDeploymentRecorder(httpConfigValue);
            ArrayList wrappers = new ArrayList();
            ServletRuntimeConfig servletConfig = Config.ServletRuntimeConfig_2;
            // values stored by earlier startup tasks
            Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            Object executor = context.getValue("proxykey46");
            Object deploymentManager = context.getValue("proxykey117");
            // The wrapper list is passed empty. Each cast throws ClassCastException if a stored
            // value has another type.
            Object result = recorder.startUndertow((ShutdownContext) shutdownContext, (ExecutorService) executor, (DeploymentManager) deploymentManager, wrappers, servletConfig);
            context.putValue("proxykey119", result);
        } catch (java.lang.Throwable t) {
            // Rethrows the caught throwable unchanged, checked exceptions included, so callers see
            // the original failure.
            rethrow(t);
            return;
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable e) throws T {
        throw (T) e;
    }
}
