/*
 * Declares an empty type with no fields or methods, so its instances carry no data.
 */
package com.i2i.trainingevaluation.model;

public class TrainingActivityModal {
}
