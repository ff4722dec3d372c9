/*
 * Holds a large set of public int fields together with a fixed array of handlers, each built with
 * a reference to this object. The handlers are created in a field initializer, so they receive the
 * object during construction, while every int field still holds its default zero. Nothing here
 * assigns the fields, so any value they take comes from code holding a reference, such as those
 * handlers. No access is synchronized, so handlers on different threads can interleave updates.
 */
package ads.bridge;

import ads.core.ConfigReader;
import ads.core.CoreActions;
import ads.layout.LayoutActions;
import ads.support.ConfigPrinter;

public final class ViewConfig {
    /**
     * Uppercase groups from Alpha through Foxtrot each have a base field plus suffixes 0 to 2.
     */
    public int Alpha;
    public int Alpha0;
    public int Alpha1;
    public int Alpha2;
    public int Bravo;
    public int Bravo0;
    public int Bravo1;
    public int Bravo2;
    public int Charlie;
    public int Charlie0;
    public int Charlie1;
    public int Charlie2;
    public int Delta;
    public int Delta0;
    public int Delta1;
    public int Delta2;
    public int Echo;
    public int Echo0;
    public int Echo1;
    public int Echo2;
    public int Foxtrot;
    public int Foxtrot0;
    public int Foxtrot1;
    public int Foxtrot2;
    /**
     * From Golf through Zulu, the uppercase groups stop at suffix 1.
     */
    public int Golf;
    public int Golf0;
    public int Golf1;
    public int Hotel;
    public int Hotel0;
    public int Hotel1;
    public int India;
    public int India0;
    public int India1;
    public int Juliet;
    public int Juliet0;
    public int Juliet1;
    public int Kilo;
    public int Kilo0;
    public int Kilo1;
    public int Lima;
    public int Lima0;
    public int Lima1;
    public int Mike;
    public int Mike0;
    public int Mike1;
    public int November;
    public int November0;
    public int November1;
    public int Oscar;
    public int Oscar0;
    public int Oscar1;
    public int Papa;
    public int Papa0;
    public int Papa1;
    public int Quebec;
    public int Quebec0;
    public int Quebec1;
    public int Romeo;
    public int Romeo0;
    public int Romeo1;
    public int Sierra;
    public int Sierra0;
    public int Sierra1;
    public int Tango;
    public int Tango0;
    public int Tango1;
    public int Uniform;
    public int Uniform0;
    public int Uniform1;
    public int Victor;
    public int Victor0;
    public int Victor1;
    public int Whiskey;
    public int Whiskey0;
    public int Whiskey1;
    public int Xray;
    public int Xray0;
    public int Xray1;
    public int Yankee;
    public int Yankee0;
    public int Yankee1;
    public int Zulu;
    public int Zulu0;
    public int Zulu1;
    /**
     * Every lowercase group carries suffixes 0 to 2. As a result, golf2 through zulu2 have no
     * uppercase counterpart.
     */
    public int alpha;
    public int alpha0;
    public int alpha1;
    public int alpha2;
    public int bravo;
    public int bravo0;
    public int bravo1;
    public int bravo2;
    public int charlie;
    public int charlie0;
    public int charlie1;
    public int charlie2;
    public int delta;
    public int delta0;
    public int delta1;
    public int delta2;
    public int echo;
    public int echo0;
    public int echo1;
    public int echo2;
    public int foxtrot;
    public int foxtrot0;
    public int foxtrot1;
    public int foxtrot2;
    public int golf;
    public int golf0;
    public int golf1;
    public int golf2;
    public int hotel;
    public int hotel0;
    public int hotel1;
    public int hotel2;
    public int india;
    public int india0;
    public int india1;
    public int india2;
    public int juliet;
    public int juliet0;
    public int juliet1;
    public int juliet2;
    public int kilo;
    public int kilo0;
    public int kilo1;
    public int kilo2;
    public int lima;
    public int lima0;
    public int lima1;
    public int lima2;
    public int mike;
    public int mike0;
    public int mike1;
    public int mike2;
    public int november;
    public int november0;
    public int november1;
    public int november2;
    public int oscar;
    public int oscar0;
    public int oscar1;
    public int oscar2;
    public int papa;
    public int papa0;
    public int papa1;
    public int papa2;
    public int quebec;
    public int quebec0;
    public int quebec1;
    public int quebec2;
    public int romeo;
    public int romeo0;
    public int romeo1;
    public int romeo2;
    public int sierra;
    public int sierra0;
    public int sierra1;
    public int sierra2;
    public int tango;
    public int tango0;
    public int tango1;
    public int tango2;
    public int uniform;
    public int uniform0;
    public int uniform1;
    public int uniform2;
    public int victor;
    public int victor0;
    public int victor1;
    public int victor2;
    public int whiskey;
    public int whiskey0;
    public int whiskey1;
    public int whiskey2;
    public int xray;
    public int xray0;
    public int xray1;
    public int xray2;
    public int yankee;
    public int yankee0;
    public int yankee1;
    public int yankee2;
    public int zulu;
    public int zulu0;
    public int zulu1;
    public int zulu2;

    /**
     * The handler order is fixed by this initializer. Six handlers also take an int argument, in
     * order 3, 0, 3, 1, 1, 1, whose meaning lies in those handler classes. The array reference is
     * final, but its slots can still be reassigned by any code holding this object.
     */
    public final ConfigHandler[] handlers = {
        new ConfigReader(this),
        new ConfigWriter(this),
        new ConfigValidator(this),
        new ConfigActions(this, 3),
        new ConfigUpdater(this, 0),
        new LayoutActions(this, 3),
        new ConfigResetter(this),
        new ConfigCopier(this),
        new ConfigPrinter(this),
        new CoreActions(this, 1),
        new SharedActions(this, 1),
        new CommonActions(this, 1)
    };
}
