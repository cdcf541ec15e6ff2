/*
 * JUnit tests for the JavaIO static utility, run against the real file system: folders relative to
 * the working directory and absolute paths under c:/tests. Tests create, read, append, rename,
 * move and delete text and XML files, and round-trip Conta objects through XStream XML. No test
 * cleans up after itself, and several reuse c:/tests/io. Tests that must start from a known state
 * delete their targets first, because JUnit does not fix the order the tests run in.
 */
package com.java.io;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.ForbiddenClassException;

import java.io.File;
import java.io.IOException;

import models.Conta;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class JavaIOTest {
	
	/**
	 * Base for local folder checks: createLocalFolder takes a bare name, and the test resolves it
	 * against USER_DIR plus SEPARATOR to find it.
	 */
	private String pathLocal = JavaIO.USER_DIR + JavaIO.SEPARATOR;
	
	@Test
	public void deveCriarDiretorioNoProjetoAtualDoWorkpace(){
		JavaIO.createLocalFolder("data");
		assertTrue(JavaIO.exist(pathLocal + "data"));
	}
	
	@Test
	public void deveDeletarDiretorioNoProjetoAtualDoWorkspace(){		
		JavaIO.createLocalFolder("folderA");
		assertTrue(JavaIO.exist(pathLocal + "folderA"));
		
		JavaIO.deleteLocalFolder("folderA");
		assertFalse(JavaIO.exist(pathLocal + "folderA"));
	}
	
	@Test
	public void deveCriarArquivoEmQualquerLocalDoComputador(){
		JavaIO.createFolder("c:/tests/io");
		assertTrue(JavaIO.exist("c:/tests/io"));
	}

	@Test
	public void deveRemoveFolderEmQualquerLocalDoComputador(){
		JavaIO.createFolder("c:/tests/myDir");
		assertTrue(JavaIO.exist("c:/tests/myDir"));
	
		JavaIO.deleteFolder("c:/tests/myDir");
		assertFalse(JavaIO.exist("c:/tests/myDir"));
	
	}
	
	@Test
	public void deveSaberVerificarSeUmArquivoOuDiretorioExiste(){
		JavaIO.createFolder("c:/tests/io");
		// The ivy path is never created by any test, so this checks that exist reports a missing
		// path as false.
		assertFalse(JavaIO.exist("c:/tests/ivy/texto.txt"));
		assertTrue(JavaIO.exist("c:/tests/io"));
	}
	
	@Test
	public void deveCriarArquivoDeTexto(){
		JavaIO.createTextFile("c:/tests/javaio", "myFile.txt", "uhhuaaa!!!",false);
		assertTrue(JavaIO.exist("c:/tests/javaio/myFile.txt"));
		File file = new File("c:/tests/javaio/myFile.txt");
		
		// A length above zero shows the text was actually written, not just an empty file created.
		assertTrue(file.length() > 0);
	}
	
	@Test
	public void deveAbrirArquivoDeTextoERecuperarConteudo(){
		JavaIO.createTextFile("c:/tests/io", "texto.txt", "texto no arquivo!",false);
		assertTrue(JavaIO.exist("c:/tests/io/texto.txt"));
		String content = JavaIO.openTextFile("c:/tests/io/texto.txt");
		assertTrue(content.contains("texto no arquivo!"));
	}
	

	@Test
	public void deveCriarEGravarNoDiscoArquivosXML(){
		JavaIO.createXMLFile("c:/tests/xml/", "file.xml", "<xml><number>12</number></xml>",false);
		assertTrue(JavaIO.exist("c:/tests/xml/file.xml"));
	}
		
	
	@Test
	public void deveSalvarObjetoJavaSerializadoComXStreamNoArquivo(){
		// The assertions below show the first constructor argument comes back from getTitular and
		// the second from getAgencia.
		Conta contaDaAnytta = new Conta("Anytta Rytta","Banco do Brasil",918887,15850D);
		
		XStream xstream = new XStream();
		String xml = xstream.toXML(contaDaAnytta);
				
		JavaIO.createXMLFile("c:/tests/cliente/anytta/", "conta.xml", xml,false);
		assertTrue(JavaIO.exist("c:/tests/cliente/anytta/conta.xml"));
	}
	
	@Test
	public void deveAbrirXMLERecuperarDadosOuObjetosSalvos(){
		
		Conta conta = new Conta("Joana","Banco do Brasil",718007,1558D);
		XStream xstream = new XStream();
		String xml = xstream.toXML(conta);
		
		JavaIO.createXMLFile("c:/tests/cliente/joana/", "conta.xml", xml,false);
		assertTrue(JavaIO.exist("c:/tests/cliente/joana/conta.xml"));
		
		String xmlString = JavaIO.openXMLFile("c:/tests/cliente/joana/conta.xml");
		// The same XStream instance that wrote the XML reads it back, and the result is cast
		// because fromXML returns Object.
		Conta minhaContaDeserializada = (Conta)xstream.fromXML(xmlString);
		
		assertTrue(minhaContaDeserializada.getTitular().equals("Joana"));
		assertTrue(minhaContaDeserializada.getAgencia().equals("Banco do Brasil"));

	}

	@Test
	public void deveEncapsularEtapasDeSerializacaoDoObjetoComXStream(){
		Conta conta = new Conta("Amanda", "Santander", 11110, 3500.00);
		JavaIO.saveObjectToXML("c:/tests/cliente/amanda", "conta.xml", conta, false);
		assertTrue(JavaIO.exist("c:/tests/cliente/amanda/conta.xml"));

	}

	
	@Test
	public void deveEncapsularEtapasDeDeserializacaoDoObjetoComXStream(){
		Conta conta = new Conta("vanessa","Itau",55010,35500D);
		
		JavaIO.saveObjectToXML("c:/tests/cliente/vanessa", "conta.xml", conta, false);
		
		Conta deserializada = (Conta)JavaIO.getObjectFromXML("c:/tests/cliente/vanessa/conta.xml");
		assertTrue(deserializada.getAgencia().equals("Itau"));
		assertTrue(deserializada.getTitular().equals("vanessa"));
	}

	@Test
	public void deveRecusarNoXMLTipoForaDaListaPermitida(){
		// A JavaIO instance is not a Conta, so it serves as a type outside the allowed list.
		JavaIO.saveObjectToXML("c:/tests/cliente/outro", "objeto.xml", new JavaIO(), false);
		try {
			// The one-argument form must throw ForbiddenClassException here; reaching fail() means
			// the type was accepted. The empty catch is the expected path.
			JavaIO.getObjectFromXML("c:/tests/cliente/outro/objeto.xml");
			fail();
		} catch (ForbiddenClassException e) {
		}
		// The overload that names JavaIO.class as permitted must read the same file back as a
		// JavaIO.
		assertTrue(JavaIO.getObjectFromXML("c:/tests/cliente/outro/objeto.xml", JavaIO.class) instanceof JavaIO);
	}
	
	@Test
	public void deveRenomearArquivoTxtOuXML(){

		// Removing the folder first clears any novo.txt left by an earlier run, so the rename
		// cannot be blocked by an existing target.
		if(JavaIO.exist("c:/tests/io/")){
			JavaIO.deleteFolder("c:/tests/io/");
		}
		
		JavaIO.createTextFile("c:/tests/io/", "antigo.txt", "content to text file!",false);
		assertTrue(JavaIO.exist("c:/tests/io/antigo.txt"));

		JavaIO.renameFile("c:/tests/io", "antigo.txt", "novo.txt");
		assertFalse(JavaIO.exist("c:/tests/io/antigo.txt"));
		assertTrue(JavaIO.exist("c:/tests/io/novo.txt"));
	}
	
	@Test
	public void deveDeletarArquivos(){
		JavaIO.createTextFile("c:/tests/io/", "newfile.txt", "content to text file!",false);
		assertTrue(JavaIO.exist("c:/tests/io/newfile.txt"));
	
		JavaIO.deleteFile("c:/tests/io/newfile.txt");
		assertFalse(JavaIO.exist("c:/tests/io/newfile.txt"));
		
	}
	
	@Test
	public void deveMoverUmArquivoDeUmDiretorioParaOutro() throws IOException{
		
		JavaIO.createTextFile("c:/tests/git/", "file.txt", "git",false);
		assertTrue(JavaIO.exist("c:/tests/git/file.txt"));

		// Arguments are source folder, target folder, then file name; the svn folder is never
		// created beforehand.
		JavaIO.moveFile("c:/tests/git/","c:/tests/svn/","file.txt");
		assertFalse(JavaIO.exist("c:/tests/git/file.txt"));
		assertTrue(JavaIO.exist("c:/tests/svn/file.txt"));

	}
	
	@Test
	public void deveAdicionarTextoDeModeIncremental(){	
		String dir = "c:/tests/increment/";
		String file = "a.txt";
		
		String path = dir + JavaIO.SEPARATOR + file;
		
		// Starting with no file makes the append count exact: the first write leaves "a" and the
		// second, also appending, leaves "aa".
		if(JavaIO.exist(path)){
			JavaIO.deleteFile(path);
		}
		
		JavaIO.createTextFile(dir, file , "a",true);
		String content = JavaIO.openTextFile(path);
		assertTrue(content.contains("a"));
		
		JavaIO.createTextFile(dir, file , "a",true);
		content = JavaIO.openTextFile(path);
		assertTrue(content.contains("aa"));
	}
	
	@Test
	public void deveSubstituirConteudoEManterQuebrasDeLinha(){
		JavaIO.createTextFile("c:/tests/linhas", "b.txt", "conteudo antigo mais longo", false);
		// Overwriting with append false must drop the whole longer old text, since any leftover
		// tail would break the exact equals below. It must also keep both newline characters
		// unchanged.
		JavaIO.createTextFile("c:/tests/linhas", "b.txt", "linha 1\nlinha 2\n", false);
		assertTrue(JavaIO.openTextFile("c:/tests/linhas/b.txt").equals("linha 1\nlinha 2\n"));
	}
	
	@Test
	public void deveDeletarDiretorioComArquivoESubdiretorio(){
		// The sub folder does not exist yet, so createTextFile is expected to create missing
		// parent folders.
		JavaIO.createTextFile("c:/tests/cheio/sub", "a.txt", "a", false);
		JavaIO.createTextFile("c:/tests/cheio", "b.txt", "b", false);
		
		// The folder holds a file and a non-empty subfolder, so deleteFolder has to remove its
		// contents before the folder itself can go.
		JavaIO.deleteFolder("c:/tests/cheio");
		assertFalse(JavaIO.exist("c:/tests/cheio"));
	}
	
}
