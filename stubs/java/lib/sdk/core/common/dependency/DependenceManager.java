// Stand-in for Realtek's registry of the libraries in use (rtk-core, not served). The support code
// names it twice (base.sdk.core.common.library.DependenceLibraryManager and this one); both callers
// use this class: SupportInitializer registers, DependenceInfoFragment lists.
package lib.sdk.core.common.dependency;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DependenceManager {
    private static final DependenceManager INSTANCE = new DependenceManager();
    private final Map<String, Dependence> dependences = new LinkedHashMap<>();

    public static DependenceManager getInstance() {
        return INSTANCE;
    }

    /** A library registered again under the same name and description replaces the earlier entry. */
    public synchronized void addLibrary(Dependence dependence) {
        dependences.put(dependence.name + ":" + dependence.description, dependence);
    }

    public synchronized Map<String, Dependence> getDependences() {
        return new LinkedHashMap<>(dependences);
    }

    public static class Dependence {
        public final String name;
        public final String description;
        public final String version;

        public Dependence(String name, String description, String version) {
            this.name = name;
            this.description = description;
            this.version = version;
        }
    }
}
