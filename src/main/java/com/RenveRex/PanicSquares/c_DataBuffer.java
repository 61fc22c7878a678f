package com.RenveRex.PanicSquares;

/**
 * The type of c_MyApp.m_BankFile. Nothing reads or writes one, so it holds nothing.
 */
class c_DataBuffer{
}
