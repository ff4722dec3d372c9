/*
 * An RxJava mapping function whose mode chooses the input type: mode 0 turns a match response into
 * a match through the repository, and any other mode cleans the positions in a players response.
 * The static MATCH and PLAYERS instances provide the two behaviours.
 */
package football.mappers;

import com.cysanix.opta.football.core.models.MatchResponse;
import com.cysanix.opta.football.match.main.data.MatchRepository;
import com.cysanix.opta.football.players.PlayersView;
import com.cysanix.opta.football.players.models.PlayersResponse;

import io.reactivex.functions.Function;

public final class ResponseMapper
        implements Function<Object, Object>
{
    public final int mode;

    public ResponseMapper( int mode )
    {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object p1) {
        switch ( mode ) {
            case 0:
                return MatchRepository.toMatch( (MatchResponse) p1 );
            // An input that does not fit the mode's expected type makes the cast throw a
            // ClassCastException.
            default:
                return PlayersView.cleanPositions( (PlayersResponse) p1 );
        }
    }

    public final static ResponseMapper MATCH = new ResponseMapper( 0 );
    public final static ResponseMapper PLAYERS = new ResponseMapper( 1 );
}
