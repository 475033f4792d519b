package unnamed;

/**
 * Always hands back the same repository given at construction.
 */
public class LoggerRepositoryHolder implements LogRepositorySelector {
  public final LogRepository repository;

  public LoggerRepositoryHolder(LogRepository repository) {
    this.repository = repository;
  }

  @Override
  public LogRepository getLoggerRepository() {
    return repository;
  }

}
