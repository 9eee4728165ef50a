package app.timeunit

// Returns the double value converted from sourceUnit to targetUnit.
fun convertDouble(value: Double, sourceUnit: TimeUnitWrapper, targetUnit: TimeUnitWrapper): Double {
    // Multiply when the target unit is finer than the source, otherwise divide by the inverse factor
    val conversionFactor = targetUnit.unit.convert(1, sourceUnit.unit)
    // TimeUnit.convert truncates, so a factor of 0 means the target is coarser. For example, 1500
    // ms to seconds gives 1500 / 1000 = 1.5.
    return if (conversionFactor > 0) {
        value * conversionFactor
    } else {
        value / sourceUnit.unit.convert(1, targetUnit.unit)
    }
}

// Returns the long value converted from sourceUnit to targetUnit.
fun convertLong(value: Long, sourceUnit: TimeUnitWrapper, targetUnit: TimeUnitWrapper): Long {
    // Truncates toward the coarser unit, so 1500 ms gives 1 second. Use convertDouble to keep the
    // fraction.
    return targetUnit.unit.convert(value, sourceUnit.unit)
}
