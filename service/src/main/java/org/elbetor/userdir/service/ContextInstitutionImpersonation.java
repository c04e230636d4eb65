/*
 * Runs a subclass-defined action as a given user switched to an institution's organization, with
 * the institution's code passed as the tenant id. runAs checks its arguments, derives a switched
 * user through the auth service, requires every role of that user to belong to the institution,
 * then hands impersonate() to the impersonation runner.
 */
package org.elbetor.userdir.service;

import es.aragon.auth.AuthService;
import es.aragon.auth.Role;
import es.aragon.auth.User;
import es.aragon.utils.Args;
import es.aragon.utils.Assert;

import org.nubarachiva.core.context.ContextImpersonationRunner;
import org.elbetor.userdir.service.impl.service.dto.InstitutionDTO;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ContextInstitutionImpersonation<T> {

    private final static Logger log = LoggerFactory.getLogger(ContextInstitutionImpersonation.class);

    private final ContextImpersonationRunner impersonationRunner;
    private final AuthService authService;

    public ContextInstitutionImpersonation(ContextImpersonationRunner impersonationRunner, AuthService authService) {
        this.impersonationRunner = impersonationRunner;
        this.authService = authService;
    }

    /**
     * Invoked only from inside the runner's callback in runAs; whatever it returns becomes runAs's
     * result.
     */
    public abstract T impersonate();

    public T runAs(User user, InstitutionDTO institutionDTO) {
        Args.requireNonNull(user, "user");
        Args.requireNonNull(institutionDTO, "institutionDTO");

        final String tenantId = institutionDTO.getCode();
        // The switch must come before the role check, because the check inspects the switched user
        // rather than the argument.
        final User userForInstitution = switchUserToInstitution(user, institutionDTO);
        assertUserRoles(userForInstitution, institutionDTO);
        return impersonationRunner.runAs(userForInstitution, tenantId, () -> {
            log.debug("Running on {} as {}", institutionDTO, user);
            return impersonate();
        });
    }

    private void assertUserRoles(User userForInstitution, InstitutionDTO institutionDTO) {
        // A user with no roles passes this loop without any check failing.
        for (Role role : userForInstitution.getRoles()) {
            // Roles are matched against the institution's idinstitution as a string, not against
            // the code used as tenant id; one mismatch fails the whole call.
            Assert.require(role.getOrganization().equals(institutionDTO.getIdinstitution().toString()),
                    String.format("Role '%s' does not match with '%s'", role, institutionDTO));
        }
    }

    private User switchUserToInstitution(User user, InstitutionDTO institutionDTO) {
        // The organization switch is applied to this newly built user, not to the caller's user
        // object.
        final User userForInstitution = authService.factory().newUser(user);
        authService.switchUserToOrganization(userForInstitution, institutionDTO.getIdinstitution().toString());
        return userForInstitution;
    }

}
