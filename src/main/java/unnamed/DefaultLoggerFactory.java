/*
 * Log4j logger factory that creates a new NamedLogger for each requested name.
 */
package unnamed;

import org.apache.log4j.spi.LoggerFactory;

/**
 * Default Logger Factory
 */
public class DefaultLoggerFactory implements LoggerFactory {

  @Override
  public NamedLogger makeNewLoggerInstance(String name) {
    return new NamedLogger(name);
  }
}
