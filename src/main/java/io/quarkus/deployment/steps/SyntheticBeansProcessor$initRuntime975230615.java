/*
 * Registers the runtime synthetic beans by mapping bean identifiers to values already in the
 * startup context and handing the map to the recorder in one call. First it wraps the runtime
 * values under proxykey61 and proxykey62 as suppliers and stores them under proxykey92 and
 * proxykey93. It then reads those back into the map. Every listed key must already be set by
 * earlier tasks, including proxykey90 from the scheduler task.
 */
package io.quarkus.deployment.steps;

public class SyntheticBeansProcessor$initRuntime975230615
        implements
        io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] param) {
        io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();
        // These two puts must come before the map is filled, because the two router entries read
        // proxykey92 and proxykey93 back.
        startupContext.putValue("proxykey92",
                (recorder.createSupplier(
                        ((io.quarkus.runtime.RuntimeValue) startupContext
                                .getValue("proxykey61")))));
        startupContext.putValue("proxykey93",
                (recorder.createSupplier(
                        ((io.quarkus.runtime.RuntimeValue) startupContext
                                .getValue("proxykey62")))));
        // Each map key is an identifier string the recorder matches to a bean, so copy it exactly;
        // putting one key twice would keep only the last value.
        java.util.Map beans = new java.util.HashMap();
        beans.put("io_quarkus_scheduler_common_runtime_SchedulerContext_97d170e1550eee4afc0af065b78cda302a97674c",
                startupContext.getValue("proxykey90"));
        beans.put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d",
                startupContext.getValue("proxykey55"));
        beans.put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c",
                startupContext.getValue("proxykey51"));
        beans.put("io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c",
                startupContext.getValue("proxykey93"));
        beans.put("org_eclipse_microprofile_openapi_OASFilter_97d170e1550eee4afc0af065b78cda302a97674c",
                startupContext.getValue("proxykey71"));
        beans.put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c",
                startupContext.getValue("proxykey53"));
        beans.put("io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c",
                startupContext.getValue("proxykey92"));
        beans.put(
                "io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c",
                startupContext.getValue("proxykey40"));
        // This entry takes the raw command-line arguments, stored under a named key rather than a
        // proxykey.
        beans.put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707",
                startupContext.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args"));
        beans.put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0",
                startupContext.getValue("proxykey54"));
        recorder.initRuntimeSupplierBeans(beans);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
