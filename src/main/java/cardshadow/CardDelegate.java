// Stand-in for androidx.cardview's CardViewDelegate (a shrunk name; package-private in the served
// library): the card a CardView implementation works on.
package cardshadow;

public interface CardDelegate {
}
