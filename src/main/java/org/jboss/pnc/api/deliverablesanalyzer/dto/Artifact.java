package org.jboss.pnc.api.deliverablesanalyzer.dto;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.PositiveOrZero;

/**
 * A file of a deliverable with its checksums.
 */
public class Artifact {
    @NotBlank
    public String filename;

    @PositiveOrZero
    public long size;

    @NotBlank
    public String md5;

    @NotBlank
    public String sha1;

    @NotBlank
    public String sha256;
}
