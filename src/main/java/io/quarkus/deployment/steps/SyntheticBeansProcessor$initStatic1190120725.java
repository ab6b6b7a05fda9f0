/*
 * Registers the static synthetic beans by mapping two bean identifiers to values in the startup
 * context and passing the map to the recorder. The config-support entry reads proxykey22, which
 * the registerAdditionalBeans task stores, and the other entry reads proxykey69. Both must be set
 * before this task runs.
 */
package io.quarkus.deployment.steps;

public class SyntheticBeansProcessor$initStatic1190120725
        implements
        io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] param) {
        io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();
        java.util.Map beans = new java.util.HashMap();
        beans.put("javax_servlet_ServletContext_97d170e1550eee4afc0af065b78cda302a97674c",
                startupContext.getValue("proxykey69"));
        beans.put(
                "io_quarkus_hibernate_validator_runtime_jaxrs_ResteasyConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c",
                startupContext.getValue("proxykey22"));
        recorder.initStaticSupplierBeans(beans);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
