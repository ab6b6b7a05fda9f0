package org.jboss.pnc.api.deliverablesanalyzer.dto;

import javax.validation.constraints.NotBlank;

public class NPMArtifact extends Artifact {
    @NotBlank
    public String name;

    @NotBlank
    public String version;
}
