import com.java.io.JavaIO;

import models.Conta;

/** Writes a text file and reads it back, then saves a Conta to XML and loads it back. */
public class Example {

	public static void main(String[] args) {
		String dir = "target/example";
		JavaIO.createTextFile(dir, "nota.txt", "Ola, JavaIO!\n", false);
		System.out.print(JavaIO.openTextFile(dir + "/nota.txt"));

		JavaIO.saveObjectToXML(dir, "conta.xml", new Conta("Maria", "Caixa", 12345, 980.5), false);
		// Conta needs no extra allowed type here because it is in the models package.
		Conta conta = (Conta) JavaIO.getObjectFromXML(dir + "/conta.xml");
		System.out.println(conta.getTitular() + " - " + conta.getAgencia());
	}
}
