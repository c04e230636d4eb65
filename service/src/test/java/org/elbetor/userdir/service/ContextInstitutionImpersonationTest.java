/*
 * Tests running code as a user switched to one institution. The anonymous subclass reports the
 * tenant and roles it sees inside the runner. The test then checks that the runner's state is
 * restored afterwards and that the caller's User is left unchanged, and that a null argument is
 * rejected.
 */
package org.elbetor.userdir.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import es.aragon.auth.AuthService;
import es.aragon.auth.Role;
import es.aragon.auth.User;

import java.util.List;

import org.elbetor.userdir.service.impl.service.dto.InstitutionDTO;
import org.junit.Test;
import org.nubarachiva.core.context.ContextImpersonationRunner;

public class ContextInstitutionImpersonationTest {

    /**
     * The supplier reads the current user and tenant from this same runner, which is where runAs
     * sets them.
     */
    private final ContextImpersonationRunner runner = new ContextImpersonationRunner();

    private final ContextInstitutionImpersonation<String> impersonation =
            new ContextInstitutionImpersonation<String>(runner, new AuthService()) {
                public String impersonate() {
                    return runner.getCurrentTenant() + " " + runner.getCurrentUser().getRoles();
                }
            };

    @Test
    public void runsAsTheUserSwitchedToTheInstitution() {
        User user = new User("ana", List.of(new Role("ADMIN", "42"), new Role("USER", "7")));
        InstitutionDTO institution = new InstitutionDTO("UZ", "Universidad");
        institution.setIdEntity(42);
        // The tenant is the institution code UZ, and only the role whose organization is 42, the
        // institution id as text, remains.
        assertEquals("UZ [ADMIN@42]", impersonation.runAs(user, institution));
        // After runAs returns, the runner again holds no user and no tenant.
        assertNull(runner.getCurrentUser());
        assertNull(runner.getCurrentTenant());
        // The user passed in still has both roles, so the narrowing was applied to a copy.
        assertEquals(2, user.getRoles().size());
    }

    @Test
    public void refusesANullUserOrInstitution() {
        assertThrows(IllegalArgumentException.class, () -> impersonation.runAs(null, new InstitutionDTO("UZ", "U")));
        // Either argument is checked: a null user and a null institution each give
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> impersonation.runAs(new User("ana", List.of()), null));
    }
}
