package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;

import java.util.HashSet;

public class UndertowBuildStep$build955877346 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("UndertowBuildStep.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        try {
            // The RuntimeValue holds no value here, whereas the boot task wraps the HTTP
            // configuration in its recorder's RuntimeValue.
            RuntimeValue emptyValue = new RuntimeValue<>();
            UndertowDeploymentRecorder recorder = new UndertowDeploymentRecorder(emptyValue);
            // Thirty resource paths relative to the resource root. Because it is a HashSet, the
            // order of the adds does not matter and a repeated path would be stored once.
            HashSet knownFiles = new HashSet();
            knownFiles.add("health-ui/logo.png");
            knownFiles.add("openapi-ui/favicon.ico");
            knownFiles.add("openapi-ui/theme-newspaper.css");
            knownFiles.add("openapi-ui/logo.png");
            knownFiles.add("openapi-ui/swagger-ui-standalone-preset.js.map");
            knownFiles.add("openapi-ui/theme-feeling-blue.css");
            knownFiles.add("health-ui/healthui.js");
            knownFiles.add("openapi-ui/theme-monokai.css");
            knownFiles.add("health-ui/jquery.min.js");
            knownFiles.add("openapi-ui/theme-material.css");
            knownFiles.add("openapi-ui/swagger-ui-bundle.js.map");
            knownFiles.add("index.html");
            knownFiles.add("openapi-ui/swagger-ui-standalone-preset.js");
            knownFiles.add("openapi-ui/index.html");
            knownFiles.add("openapi-ui/theme-flattop.css");
            knownFiles.add("health-ui/favicon.ico");
            knownFiles.add("health-ui/index.html");
            knownFiles.add("openapi-ui/theme-outline.css");
            knownFiles.add("health-ui/bootstrap.min.css");
            knownFiles.add("openapi-ui/style.css");
            knownFiles.add("health-ui/style.css");
            knownFiles.add("openapi-ui/oauth2-redirect.html");
            knownFiles.add("openapi-ui/swagger-ui-bundle.js");
            knownFiles.add("health-ui/bootstrap.min.js");
            knownFiles.add("openapi-ui/swagger-ui.css.map");
            knownFiles.add("health-ui/refresh.png");
            knownFiles.add("openapi-ui/swagger-ui.css");
            knownFiles.add("template/index.html");
            knownFiles.add("openapi-ui/theme-muted.css");
            knownFiles.add("health-ui/settings.png");
            // Lists the parent directory of each file above: template, health-ui and openapi-ui,
            // plus an empty entry that goes with the top-level index.html.
            HashSet knownDirectories = new HashSet();
            knownDirectories.add("");
            knownDirectories.add("template");
            knownDirectories.add("health-ui");
            knownDirectories.add("openapi-ui");
            // valueOf throws IllegalArgumentException if the name matches no LaunchMode constant.
            LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
            Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            // Passes the deployment name, both path sets, the launch mode, the shutdown context,
            // "/" and "UTF-8", with three nulls and a true flag in the remaining positions.
            Object deployment = recorder.createDeployment("test", knownFiles, knownDirectories, launchMode, (ShutdownContext) shutdownContext, "/", "UTF-8", null, null, true, null);
            // The deployment is published under proxykey112 before any later step, because each of
            // those steps fetches it back from the context by that key instead of using the local
            // variable.
            context.putValue("proxykey112", deployment);
            Object deploymentValue = context.getValue("proxykey112");
            // Loads and initializes the servlet class through the current thread's context class
            // loader. A ClassNotFoundException leaves through the catch block without being
            // wrapped.
            Class servletClass = Class.forName("io.quarkus.resteasy.runtime.ResteasyServlet", true, Thread.currentThread().getContextClassLoader());
            Object beanContainer = context.getValue("proxykey101");
            // Registers the servlet under the name "javax.ws.rs.core.Application", which the
            // mapping call on the next line repeats exactly to find it. The registration result is
            // kept under proxykey114.
            RuntimeValue servletInfo = recorder.registerServlet((RuntimeValue) deploymentValue, "javax.ws.rs.core.Application", servletClass, true, 1, (BeanContainer) beanContainer, null);
            context.putValue("proxykey114", servletInfo);
            recorder.addServletMapping((RuntimeValue) context.getValue("proxykey112"), "javax.ws.rs.core.Application", "/api/*");
            recorder.addServletInitParameter((RuntimeValue) context.getValue("proxykey112"), "resteasy.injector.factory", "io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory");
            // The providers are given explicitly as one comma-separated string of class names, and
            // the built-in provider flag below is set to "false".
            recorder.addServletInitParameter((RuntimeValue) context.getValue("proxykey112"), "resteasy.providers", "io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyViolationExceptionMapper,io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver,org.jboss.resteasy.plugins.providers.DefaultTextPlain,org.jboss.resteasy.client.jaxrs.internal.CompletionStageRxInvokerProvider,io.quarkus.resteasy.runtime.vertx.JsonObjectWriter,org.jboss.pnc.deliverablesanalyzer.rest.ErrorMapper,org.jboss.resteasy.plugins.providers.ReactiveStreamProvider,org.jboss.resteasy.plugins.interceptors.CacheControlFeature,org.jboss.resteasy.plugins.interceptors.ServerContentEncodingAnnotationFeature,org.jboss.resteasy.plugins.providers.CompletionStageProvider,org.jboss.resteasy.plugins.interceptors.ClientContentEncodingAnnotationFeature,io.quarkus.resteasy.runtime.AuthenticationCompletionExceptionMapper,org.jboss.resteasy.plugins.providers.DefaultNumberWriter,org.jboss.resteasy.plugins.providers.jackson.ResteasyJackson2Provider,org.jboss.resteasy.plugins.providers.jackson.UnrecognizedPropertyExceptionHandler,io.quarkus.resteasy.common.runtime.jackson.QuarkusJacksonSerializer,io.quarkus.resteasy.runtime.vertx.JsonArrayReader,io.quarkus.resteasy.runtime.vertx.JsonObjectReader,org.jboss.resteasy.plugins.providers.FileProvider,io.quarkus.resteasy.runtime.ForbiddenExceptionMapper,io.quarkus.resteasy.runtime.CompositeExceptionMapper,org.jboss.resteasy.plugins.interceptors.MessageSanitizerContainerResponseFilter,org.jboss.resteasy.plugins.providers.jackson.PatchMethodFilter,io.quarkus.resteasy.runtime.AuthenticationRedirectExceptionMapper,org.jboss.resteasy.plugins.providers.MultiValuedParamConverterProvider,org.jboss.resteasy.plugins.providers.ByteArrayProvider,org.jboss.resteasy.plugins.providers.DefaultBooleanWriter,org.jboss.resteasy.plugins.providers.StringTextStar,io.quarkus.resteasy.runtime.UnauthorizedExceptionMapper,io.quarkus.resteasy.runtime.vertx.JsonArrayWriter,io.quarkus.resteasy.runtime.AuthenticationFailedExceptionMapper,org.jboss.resteasy.plugins.providers.StreamingOutputProvider,org.jboss.resteasy.plugins.providers.ReaderProvider,org.jboss.resteasy.plugins.providers.sse.SseEventSinkInterceptor,org.jboss.pnc.deliverablesanalyzer.rest.LoggingFilter,org.jboss.resteasy.plugins.providers.DataSourceProvider,org.jboss.resteasy.plugins.providers.AsyncStreamingOutputProvider,org.jboss.resteasy.plugins.providers.FileRangeWriter,org.jboss.resteasy.plugins.providers.InputStreamProvider");
            recorder.addServletInitParameter((RuntimeValue) context.getValue("proxykey112"), "resteasy.scanned.resources", "org.jboss.pnc.deliverablesanalyzer.rest.AnalyzeResource,org.jboss.pnc.deliverablesanalyzer.rest.VersionResource");
            recorder.addServletInitParameter((RuntimeValue) context.getValue("proxykey112"), "resteasy.use.builtin.providers", "false");
            recorder.addServletInitParameter((RuntimeValue) context.getValue("proxykey112"), "resteasy.servlet.mapping.prefix", "/api");
            // Exceptions of the named class are listed as unwrapped, alongside the application
            // class set on the next line.
            recorder.addServletInitParameter((RuntimeValue) context.getValue("proxykey112"), "resteasy.unwrapped.exceptions", "io.quarkus.arc.ArcUndeclaredThrowableException");
            recorder.addServletInitParameter((RuntimeValue) context.getValue("proxykey112"), "javax.ws.rs.Application", "org.jboss.pnc.deliverablesanalyzer.App");
            Object listenerDeployment = context.getValue("proxykey112");
            // The session listener class is loaded the same way and registered with the bean
            // container read from proxykey101.
            Class listenerClass = Class.forName("io.quarkus.undertow.runtime.HttpSessionContext", true, Thread.currentThread().getContextClassLoader());
            Object listenerBeanContainer = context.getValue("proxykey101");
            recorder.registerListener((RuntimeValue) listenerDeployment, listenerClass, (BeanContainer) listenerBeanContainer);
            Object bootDeployment = context.getValue("proxykey112");
            Object bootBeanContainer = context.getValue("proxykey101");
            LaunchMode bootLaunchMode = LaunchMode.valueOf("NORMAL");
            Object bootShutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            // Runs last, after every servlet, mapping, parameter and listener call above has been
            // applied to the deployment.
            Object deploymentManager = recorder.bootServletContainer((RuntimeValue) bootDeployment, (BeanContainer) bootBeanContainer, bootLaunchMode, (ShutdownContext) bootShutdownContext);
            // The boot task reads proxykey117 as its DeploymentManager, so this task must complete
            // before that one.
            context.putValue("proxykey117", deploymentManager);
        } catch (java.lang.Throwable t) {
            // Rethrows the caught throwable as it is. The generic helper lets a checked exception
            // escape deploy_0, which declares none.
            rethrow(t);
            return;
        }
    }

    /**
     * Returns a new zero-length array on each call, and deploy passes it in as args.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    /**
     * At the call site T is inferred as an unchecked type, so the compiler accepts throwing any
     * Throwable here without a matching throws clause.
     */
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable e) throws T {
        throw (T) e;
    }
}
