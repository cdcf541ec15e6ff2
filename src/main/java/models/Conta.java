/*
 * Holds an account's holder, agency, number and balance; its models package lets
 * getObjectFromXML's wildcard accept it.
 */
package models;

public class Conta {

	private String titular;
	private String agencia;
	/**
	 * XStream still saves and restores numero and saldo, though nothing here reads them.
	 */
	private int numero;
	private double saldo;

	public Conta(String titular, String agencia, int numero, double saldo) {
		this.titular = titular;
		this.agencia = agencia;
		this.numero = numero;
		this.saldo = saldo;
	}

	public String getTitular() {
		return titular;
	}

	public String getAgencia() {
		return agencia;
	}
}
