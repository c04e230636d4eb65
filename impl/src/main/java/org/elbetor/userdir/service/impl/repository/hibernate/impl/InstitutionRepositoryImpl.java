/*
 * Hibernate repository for Institution entities that builds criteria queries on top of the base
 * Spring repository class. Lookups by code add an equality restriction on the "code" property, and
 * results use "name" as the default ordering.
 */
package org.elbetor.userdir.service.impl.repository.hibernate.impl;

import es.aragon.utils.Strings;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.elbetor.commons.repository.ext.impl.BaseRepositorySpringImplExt;
import org.elbetor.userdir.service.impl.domain.Institution;
import org.elbetor.userdir.service.impl.repository.InstitutionRepository;

public class InstitutionRepositoryImpl extends BaseRepositorySpringImplExt<Institution> implements
		InstitutionRepository {

    @Override
    public List<Institution> findByCode(String code) {
        List<Institution> institutions = new ArrayList<Institution>();
        // When Strings.isEmpty reports the code empty, an empty list comes back and no query is
        // run.
        if (Strings.isEmpty(code)) {
            return institutions;
        }
        DetachedCriteria criteria = prepareCriteria();
        criteria.add(Restrictions.eq("code", code));
        return findByCriteria(criteria);
    }

    public Class<Institution> getPersistedClass() {
        return Institution.class;
    }

    /**
     * Property name the base repository uses for ordering when no other order is given.
     */
    public String getDefaultOrderBy() {
        return "name";
    }

}
