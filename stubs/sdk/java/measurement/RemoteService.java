// Stand-in for Play services measurement's remote service interface (the bound measurement service).
package measurement;

public interface RemoteService {
}
