package unnamed;

/**
 * Default Logger Factory
 */
public class DefaultLoggerFactory implements LoggerInstanceFactory {

  /**
   * Each call returns a new NamedLogger; instances are not cached.
   */
  @Override
  public NamedLogger makeNewLoggerInstance(String name) {
    return new NamedLogger(name);
  }
}
