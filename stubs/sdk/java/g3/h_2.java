package g3;

// Stand-in for datatransport's TransportScheduleCallback (a shrunk name): e(e) is told of a failed schedule.
public interface h_2 {
   void e(Exception e);
}
