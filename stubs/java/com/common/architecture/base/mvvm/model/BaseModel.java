// Stands in for the maker's framework library (com.common.architecture): the model base of the MVVM layer.
package com.common.architecture.base.mvvm.model;

public class BaseModel {
}
