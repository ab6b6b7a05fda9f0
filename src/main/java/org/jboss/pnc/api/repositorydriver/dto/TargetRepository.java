package org.jboss.pnc.api.repositorydriver.dto;

import javax.validation.constraints.NotNull;

public class TargetRepository {
    public enum RepositoryType {
        MAVEN, NPM
    }

    @NotNull
    public RepositoryType repositoryType;

    public String path;
}
