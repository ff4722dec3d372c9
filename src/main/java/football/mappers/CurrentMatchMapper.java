/*
 * An RxJava mapping function whose mode chooses what it does with a match response: mode 0 turns
 * it into a match through the repository, and any other mode returns the response's data. The two
 * static instances cover both behaviours.
 */
package football.mappers;

import com.cysanix.opta.football.core.models.MatchResponse;
import com.cysanix.opta.football.match.main.data.MatchRepository;

import io.reactivex.functions.Function;

public final class CurrentMatchMapper
        implements Function<Object, Object>
{
    public final int mode;

    public CurrentMatchMapper( int mode )
    {
        this.mode = mode;
    }

    @Override
    public final Object apply( Object it )
    {
        switch ( mode ) {
            case 0:
                return MatchRepository.toMatch( (MatchResponse) it );
            // Any mode other than 0 takes this path, and the input must be a MatchResponse or the
            // cast throws.
            default:
                {
                    MatchResponse response = (MatchResponse) it;
                    return response.getData();
                }
        }
    }

    public final static CurrentMatchMapper CURRENT_MATCH = new CurrentMatchMapper( 0 );

    public final static CurrentMatchMapper RESPONSE_DATA = new CurrentMatchMapper( 1 );
}
