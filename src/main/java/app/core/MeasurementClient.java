package app.core;

/** Client of the measurement service; service stays null until it is bound. */
public class MeasurementClient {
    public MeasurementService service;
}
