/*
 * Each call asks DataRepository.getInstance for the repository over the two source singletons, the
 * same way RejectFriendTask builds its own.
 */
package unnamed;

import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.HttpDataSourceImpl;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;

/**
 * Gives the app's view models their repository: the shared DataRepository over the HTTP and
 * local sources.
 */
public class RepositoryProvider {
    public static DataRepository provideDataRepository() {
        return DataRepository.getInstance(HttpDataSourceImpl.getInstance(), LocalDataSourceImpl.getInstance());
    }
}
