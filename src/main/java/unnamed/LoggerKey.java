package unnamed;

public class LoggerKey {

    public String name;
    public int hash;

    public LoggerKey(String name) {
        this.name = name;
        // The hash is computed once here, so the name must be non-null and must not be replaced
        // later.
        this.hash = name.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The class is resolved only once, on the first comparison, and then cached.
        if ((obj != null) && ((categoryKeyClass == null)
                ? (categoryKeyClass = LoggerKey.class)
                : categoryKeyClass).equals(obj.getClass())) {
            LoggerKey k = (LoggerKey) obj;
            return name.equals(k.name);
        }
        return false;
    }


    @Override
    public final int hashCode() {
        return hash;
    }

    public static Class categoryKeyClass = null;

    /**
     * Parse the class name using the current class loader.
     *
     * @return Class.
     */
     public static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class is thrown as a NoClassDefFoundError, keeping the original exception
            // as its cause.
            throw (NoClassDefFoundError)
                    new NoClassDefFoundError().initCause(e);
        }
    }
}
