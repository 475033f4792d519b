/*
 * Log4j repository selector that always returns the single repository given at construction, so
 * every lookup shares it.
 */
package unnamed;

import org.apache.log4j.spi.LoggerRepository;
import org.apache.log4j.spi.RepositorySelector;

public class LoggerRepositoryHolder implements RepositorySelector {
  public final LoggerRepository repository;

  public LoggerRepositoryHolder(LoggerRepository repository) {
    this.repository = repository;
  }

  @Override
  public LoggerRepository getLoggerRepository() {
    return repository;
  }

}
